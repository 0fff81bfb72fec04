/*
 * Shows text centered horizontally, taking its default style and color from the theme's
 * composition locals and filling the full width unless the caller passes another modifier.
 */
package app.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalColors
import app.theme.LocalTypography

@Composable
fun CenteredText(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    style: TextStyle = LocalTypography.current.typography.body,
    color: Color = LocalColors.current.palette.tertiaryColor
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = style
    )
}
