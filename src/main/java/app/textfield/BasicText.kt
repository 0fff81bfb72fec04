package app.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import app.theme.LocalUtilColors
import app.theme.LocalUtilTextStyle

/* BASIC TEXT CONTENT. */
@Composable
internal fun BasicText(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    color: Color = LocalUtilColors.current.content,
    style: TextStyle = LocalUtilTextStyle.current.text.body,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Center
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontWeight = fontWeight,
    textAlign = textAlign,
    style = style,
)
