package app.textfield

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.LocalColors
import app.theme.LocalTypography

/** A heading line in the given style. */
@Composable
fun HeadingText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTypography.current.material.h6,
    color: Color = LocalColors.current.primaryColor,
) = Text(text, modifier, color = color, style = style)
