/*
 * Wraps Text so that only sp font sizes above the cap are clamped.
 */
package app.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/** Text in [style] whose font size is kept at or under [maxFontSize] (sp). */
@Composable
fun AppText(
    text: String,
    style: TextStyle,
    color: Color,
    maxFontSize: Float = Float.MAX_VALUE,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Only sp sizes are compared, so an em or unspecified size passes through unchanged. For
    // example, 24.sp with maxFontSize 20f gives 20.sp, while 16.sp stays 16.sp.
    val fontSize = if (style.fontSize.isSp && style.fontSize.value > maxFontSize) maxFontSize.sp else style.fontSize
    // The explicit fontSize overrides the style's own size, and the rest of the style still
    // applies.
    Text(text = text, color = color, fontSize = fontSize, maxLines = maxLines, overflow = overflow, style = style)
}
