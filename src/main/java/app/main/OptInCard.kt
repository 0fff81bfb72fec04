/*
 * Builds a lambda for a ColumnScope that shows one row: the research opt-in message on the left
 * and a secondary button on the right, both centered vertically. The card keeps no state of its
 * own. The button only forwards its click to the caller's onOptIn.
 */
package app.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brisatro.myzio.android.R
import app.theme.LocalTypography
import ui.buttons.SecondaryButton

/**
 * Content of the research opt-in card: the opt-in message next to its call-to-action button.
 */
fun OptInCard(onOptIn: () -> Unit): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the message whatever width the spacer and button leave. Those two are
        // measured first, so a long message wraps instead of pushing the button out of the row.
        Text(
            text = stringResource(R.string.home_user_research_optin_message),
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = LocalTypography.current.material.headlineMedium,
        )
        // Keeps a fixed 24 dp gap, so the text never runs up against the button.
        Spacer(modifier = Modifier.width(24.dp))

        // The 116 dp minimum keeps the button at least that wide however short its label is.
        SecondaryButton(
            text = stringResource(R.string.home_user_research_optin_cta),
            onClick = { onOptIn() },
            modifier = Modifier.widthIn(min = 116.dp),
        )
    }
}
