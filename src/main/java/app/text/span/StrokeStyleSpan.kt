/*
 * Text span that sets a TextPaint to fill or stroke from a DrawingStyle, copying width, miter,
 * join and cap for strokes.
 */
package app.text.span

import drawing.DrawingStyle
import drawing.FillStyle
import drawing.StrokeStyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeStyleSpan(val drawStyle: DrawingStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored.
        tp?.run {
            when {
                // Styles that are neither FillStyle nor a StrokeStyle leave the paint unchanged.
                drawStyle == FillStyle -> {
                    this.style = Paint.Style.FILL
                }
                drawStyle is StrokeStyle -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    // Join codes 0, 1 and 2 map to miter, round and bevel, and any other code
                    // falls back to miter.
                    strokeJoin = when (drawStyle.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // Cap codes map the same way to butt, round and square, with butt as the
                    // fallback.
                    strokeCap = when (drawStyle.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    pathEffect = null
                }
            }
        }
    }
}
