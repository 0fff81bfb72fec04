/*
 * Draws an error screen from a ButtonActionSource as a vertically centered column: an optional
 * icon, a fixed gap, optional message text and an optional call-to-action button. Each part
 * appears only when its field in the state is non-null. Tapping the button hands that CTA's action
 * back to the caller through onActionLinkClicked.
 */
package com.brisatro.myzio.android.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.buttons.TextButton
import app.di.ActionLabel
import app.di.ButtonAction
import app.di.ButtonActionSource
import provider.asString
import app.theme.LocalTypography

@Composable
fun showErrorContent(
    state: ButtonActionSource,
    modifier: Modifier = Modifier.fillMaxSize(),
    onActionLinkClicked: (ButtonAction) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        state.image?.let { icon ->
            ErrorIcon(icon)
        }
        // The gap is drawn even when the icon or message is absent, so a state with no image still
        // starts with 24dp of space.
        Spacer(modifier = Modifier.height(24.dp))
        state.message?.let { desc ->
            Text(text = desc.asString(), style = LocalTypography.current.material.body1)
        }
        state.mainCta?.also { cta ->
            TextButton(text = cta.label.asString()) {
                // With the default onActionLinkClicked the button is shown but a tap does nothing.
                onActionLinkClicked(cta.action)
            }
        }
    }
}

/** The error's icon, drawn as StatusIcons draws it. */
@Composable
fun ErrorIcon(icon: ActionLabel) = icon.Icon()
