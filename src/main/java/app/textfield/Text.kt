package app.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.LocalColors
import app.theme.LocalTypography

/** The centred text under the name the screens call. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    style: TextStyle = LocalTypography.current.typography.body,
    color: Color = LocalColors.current.palette.tertiaryColor
) = CenteredText(text, modifier, style, color)
