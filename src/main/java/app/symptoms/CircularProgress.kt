/*
 * Draws a ring-shaped progress indicator. It has a full track circle, a gradient arc for the
 * fraction itemsCurrent over itemsTotal, and a white dot with a colored outline at the arc's end.
 * The fraction is clamped to 0 to 360 degrees before drawing. CounterProgress forwards to it,
 * turning a Dp ring size into a float and a float thickness into Dp.
 */
package app.symptoms

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.ProgressEndColor
import app.theme.ProgressStartColor
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun CircularProgress(
    itemsCurrent: Int,
    itemsTotal: Int,
    modifier: Modifier = Modifier,
    size: Float = 194f,
    thickness: Dp = 10.dp,
    trackColor: Color = LocalAppColors.current.palette.primary,
    progressColor: Color = ProgressStartColor,
    progressCurrentTextColor: Color = ProgressEndColor,
) {
    // The brush is used inside the rotated block, so the gradient turns with the arc and starts at
    // 12 o'clock too.
    val brush = Brush.sweepGradient(listOf(progressColor, progressCurrentTextColor))
    val sweepAngle =
        when {
            // This is checked first, so 0 of 0 gives a full ring instead of dividing by zero, and
            // counts over the total clamp to 360.
            itemsCurrent >= itemsTotal -> 360f
            // Negative counts give an empty arc; otherwise, for example, 3 of 12 gives 0.25 * 360
            // = 90 degrees.
            itemsCurrent <= 0 -> 0f
            else -> (itemsCurrent.toFloat() / itemsTotal.toFloat()) * 360f
        }
    // The 10dp inset leaves room inside the bounds for the half of the stroke that lies outside
    // the circle's radius.
    Canvas(modifier = modifier.size(size.dp).padding(10.dp)) {
        val strokeWidth = thickness.toPx()
        // Background track
        drawCircle(
            color = trackColor,
            style = Stroke(width = strokeWidth),
        )
        // Rotated so the sweep starts at 12 o'clock
        rotate(degrees = -90f) {
            // Progress sweep
            drawArc(
                brush = brush,
                startAngle = 0f,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(width = strokeWidth),
            )
            // Dot at the end of the sweep
            val radius = this.size.height / 2
            // The angle is measured in the rotated frame, where 0 points to 12 o'clock on screen;
            // a sweep of 90 puts the dot at 3 o'clock.
            val angle = Math.toRadians(sweepAngle.toDouble())
            // Half the height matches the radius drawCircle uses by default, because size() makes
            // the canvas square; this keeps the dot on the stroke's center line.
            val dotCenter =
                Offset(
                    (cos(angle) * radius).toFloat() + this.size.width / 2,
                    this.size.height / 2 + (sin(angle) * radius).toFloat(),
                )
            drawCircle(
                color = Color.White,
                radius = strokeWidth * 0.4f,
                center = dotCenter,
            )
            // The outline stroke spans 0.4 to 0.6 of the stroke width from the dot's center, so it
            // starts exactly where the white fill drawn before it ends.
            drawCircle(
                color = progressColor,
                radius = strokeWidth * 0.5f,
                center = dotCenter,
                style = Stroke(width = strokeWidth * 0.2f),
            )
        }
    }
}

/** CircularProgress under the name CounterLabel calls: the ring size as Dp, the thickness as a number of dp. */
@Composable
fun CounterProgress(
    x: Int,
    y: Int,
    modifier: Modifier,
    pathToZero: Dp,
    spaceBetween: Float,
    primary: Color,
    secondary: Color,
    tertiary: Color,
) = CircularProgress(x, y, modifier, pathToZero.value, spaceBetween.dp, primary, secondary, tertiary)
