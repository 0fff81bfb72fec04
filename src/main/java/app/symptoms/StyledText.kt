/*
 * Draws short text centred in a filled circle, with colour and typography taken from the app theme
 * unless the caller overrides them.
 */
package app.symptoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalColors
import app.theme.LocalTypography

/**
 * [text] in white, centred in a circle of [size] dp filled with [color].
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.primary,
    size: Float = 32f,
    fontSize: TextUnit = 16.sp,
) {
    // The caller's modifier comes first; size is applied before background, so the circle fills
    // exactly size by size dp.
    val boxModifier = modifier.size(size.dp).background(color, CircleShape)
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        // The h1 style gives the base, but the white colour and fontSize passed to Text override
        // it.
        val textStyle = LocalTypography.current.material.h1
        Text(text, color = Color.White, fontSize = fontSize, style = textStyle)
    }
}
