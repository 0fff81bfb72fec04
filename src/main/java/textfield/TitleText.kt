/*
 * Draws a title as a Text in the theme's primary colour and material h6 style. Centring applies
 * within the width the caller's modifier gives it.
 */
package textfield

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalColors
import app.theme.LocalTypography

/** A screen or dialog title, centred. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalColors.current.primaryColor,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.material.h6
    )
}
