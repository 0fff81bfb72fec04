/*
 * Builds a row-scoped composable that shows the profile's initials as styled text with end
 * padding, where tapping the text calls the supplied back callback.
 */
package app.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.BaseProfile
import app.symptoms.StyledText

/**
 * The returned lambda takes a RowScope argument it ignores, so it can fill a slot that expects
 * RowScope content.
 */
fun CenteredTopBar(state: BaseProfile, onBack: () -> Unit) =
    @Composable { _: RowScope ->
        StyledText(
            text = state.getInitials(),
            modifier = Modifier
                .padding(end = 20.dp)
                .clickable(onClick = onBack)
        )
    }
