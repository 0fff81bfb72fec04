/*
 * Draws a square counter whose side is pathToZero. CounterProgress fills the square, and a
 * centered column on top of it shows a large number and an optional caption. The progress drawing
 * always receives x and y unchanged, together with the colors and spacing. Only the displayed
 * number depends on invert.
 */
package app.symptoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalColors
import app.theme.LocalTypography
import app.theme.PrimaryColor
import app.theme.SecondaryColor
import app.theme.TertiaryColor

@Composable
fun CounterLabel(
    x: Int,
    y: Int,
    modifier: Modifier = Modifier,
    text: String? = null,
    invert: Boolean = false,
    pathToZero: Dp = 194.dp,
    spaceBetween: Float = 10f,
    primary: Color = PrimaryColor,
    secondary: Color = SecondaryColor,
    tertiary: Color = TertiaryColor
) {
    val count: Int

    // With invert, the number shown is what remains, y minus x. For example, x = 3 and y = 10 show
    // 7, and 3 otherwise. Nothing clamps the result, so x above y shows a negative number.
    if (invert) {
        count = y - x
    } else {
        count = x
    }

    // The size is chained after the caller's modifier, and the same value is passed on as the
    // progress drawing's size.
    val counterModifier = modifier.size(pathToZero)

    Box(
        modifier = counterModifier,
        contentAlignment = Alignment.Center
    ) {
        CounterProgress(x, y, Modifier, pathToZero, spaceBetween, primary, secondary, tertiary)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The explicit 64 sp takes precedence over any font size in the h1 style.
            Text(
                text = count.toString(),
                color = LocalColors.current.textPrimary,
                fontSize = 64.sp,
                style = LocalTypography.current.base.h1
            )

            // With no caption, the column holds only the number.
            if (text != null) {
                Text(
                    text = text,
                    color = LocalColors.current.textSecondary,
                    style = LocalTypography.current.base.small
                )
            }
        }
    }
}
