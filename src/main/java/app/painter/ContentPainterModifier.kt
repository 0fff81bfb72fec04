/*
 * Sizes and draws a Compose Painter as both a layout modifier and a draw modifier. During measure,
 * constrainedSizeFor raises the incoming minimum width and height to the painter's intrinsic size
 * scaled by contentScale. The child is measured with those constraints, and the layout takes the
 * child's size. During draw, computeScaledSize fits the painter into the laid-out size, alignment
 * picks its offset, the painter is drawn there and the children are drawn on top. The four
 * intrinsic-size queries reuse the same two helpers and read painter.intrinsicSize at each call.
 */
package app.painter

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.roundToInt

internal class ContentPainterModifier(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?
) : LayoutModifier, DrawModifier, InspectorValueInfo(NoInspectorInfo) {
    override fun ContentDrawScope.draw() {
        // Example: a 100x50 painter with ContentScale.Fit in a 200x200 box scales to 200x100, and
        // Alignment.Center then offsets it to (0, 50).
        val scaledSize = computeScaledSize(size)
        // Both sizes are rounded to whole pixels because Alignment works on IntSize; passing
        // layoutDirection lets start and end alignments flip in right-to-left layouts.
        val alignedPosition = alignment.align(
            IntSize(scaledSize.width.roundToInt(), scaledSize.height.roundToInt()),
            IntSize(size.width.roundToInt(), size.height.roundToInt()),
            layoutDirection
        )
        val dx = alignedPosition.x.toFloat()
        val dy = alignedPosition.y.toFloat()
        drawContext.transform.translate(dx, dy)
        with(painter) {
            draw(scaledSize, this@ContentPainterModifier.alpha, this@ContentPainterModifier.colorFilter)
        }
        // The translation is undone before drawContent, so the children are drawn at the layout's
        // own origin and not at the painter's offset.
        drawContext.transform.translate(-dx, -dy)
        drawContent()
    }

    // Scales the painter's intrinsic size into the given size using the content scale
    private fun computeScaledSize(srcSize: Size): Size {
        // An empty source short-circuits to zero, so no scale factor is ever computed against a
        // zero width or height.
        return if (srcSize.isEmpty()) {
            Size.Zero
        } else {
            val intrinsicSize = painter.intrinsicSize
            // A painter without an intrinsic size simply fills the source size.
            if (intrinsicSize == Size.Unspecified) {
                srcSize
            } else {
                // A painter may have an intrinsic size on one axis only; the non-finite side is
                // taken from the source so that the scale factor stays finite.
                val intrinsicWidth = if (!intrinsicSize.width.isFinite()) {
                    srcSize.width
                } else {
                    intrinsicSize.width
                }
                val intrinsicHeight = if (!intrinsicSize.height.isFinite()) {
                    srcSize.height
                } else {
                    intrinsicSize.height
                }
                val intrinsicSizeScale = Size(intrinsicWidth, intrinsicHeight)

                // Example: a 100x50 intrinsic size in a 200x200 source with ContentScale.Fit gets
                // a factor of 2, the smaller of 200/100 and 200/50, so the result is 200x100.
                intrinsicSizeScale * contentScale.computeScaleFactor(intrinsicSizeScale, srcSize)
            }
        }
    }

    // Use the intrinsic size of the painter if available else use the
    // provided constraints
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // constrainedSizeFor changes only the minimum bounds, so the child is still asked at the
        // queried height; its answer is then widened to the painter's scaled width at that height
        // and never reduced below it.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainedSizeFor(
                Constraints(
                    maxHeight = height
                )
            )
            val layoutWidth = measurable.minIntrinsicWidth(constraints.maxHeight)
            // If the child reports a width of 0, the source size is empty, computeScaledSize
            // returns Size.Zero, and the result stays 0.
            val minWidth = computeScaledSize(
                Size(layoutWidth.toFloat(), height.toFloat())
            ).width.roundToInt().coerceAtLeast(layoutWidth)
            minWidth
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with the raised minimums, so it is at least as large as the scaled
        // painter within the incoming maximums, and this layout takes exactly the child's size.
        val placeable = measurable.measure(constrainedSizeFor(constraints))
        return layout(placeable.width, placeable.height, emptyMap(), PlaceContent(placeable))
    }

    // Raises the min width and min height of the incoming constraints
    // to the scaled size of the painter
    private fun constrainedSizeFor(constraints: Constraints): Constraints {
        val hasFixedWidth = constraints.hasFixedWidth
        val hasFixedHeight = constraints.hasFixedHeight
        // When both axes are fixed there is no room left to choose a size, so the constraints pass
        // through untouched.
        if (hasFixedWidth && hasFixedHeight) {
            return constraints
        }

        val hasBoundedSize = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        val intrinsicSize = painter.intrinsicSize
        // With no intrinsic size and both axes bounded, the painter claims all the available
        // space; if either axis is unbounded, the constraints are passed on unchanged.
        if (intrinsicSize == Size.Unspecified) {
            return if (hasBoundedSize) {
                constraints.copy(
                    minWidth = constraints.maxWidth,
                    minHeight = constraints.maxHeight
                )
            } else {
                constraints
            }
        }

        val width: Float
        val height: Float

        when {
            // When both axes are bounded and one is fixed, the whole maximum box is the scaling
            // source, so the painter scales into the available space rather than to its own size.
            hasBoundedSize && (hasFixedWidth || hasFixedHeight) -> {
                width = constraints.maxWidth.toFloat()
                height = constraints.maxHeight.toFloat()
            }
            else                    -> {
                // Otherwise the painter's own size, clamped into the incoming range, is the
                // source, and a non-finite side falls back to the minimum bound.
                width = if (intrinsicSize.width.isFinite()) {
                    intrinsicSize.width.coerceIn(
                        constraints.minWidth.toFloat(),
                        constraints.maxWidth.toFloat()
                    )
                } else {
                    constraints.minWidth.toFloat()
                }
                height = if (intrinsicSize.height.isFinite()) {
                    intrinsicSize.height.coerceIn(
                        constraints.minHeight.toFloat(),
                        constraints.maxHeight.toFloat()
                    )
                } else {
                    constraints.minHeight.toFloat()
                }
            }
        }
        // Example: constraints of 0..300 by 0..300 and a 100x50 painter with ContentScale.Fit give
        // a 100x50 source and a factor of 1, so the result has minWidth 100 and minHeight 50 with
        // the maximums unchanged; constrainWidth and constrainHeight keep the new minimums within
        // the maximums.
        val scaledSize = computeScaledSize(Size(width, height))
        return constraints.copy(
            minWidth = constraints.constrainWidth(scaledSize.width.roundToInt()),
            minHeight = constraints.constrainHeight(scaledSize.height.roundToInt())
        )
    }

    // Use the intrinsic size of the painter if available else use the
    // provided constraints
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // This follows the same path as minIntrinsicWidth, with the child's maximum intrinsic
        // width as the scaling source.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainedSizeFor(
                Constraints(
                    maxHeight = height
                )
            )
            val layoutWidth = measurable.maxIntrinsicWidth(constraints.maxHeight)
            val maxWidth = computeScaledSize(
                Size(layoutWidth.toFloat(), height.toFloat())
            ).width.roundToInt().coerceAtLeast(layoutWidth)
            maxWidth
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    // Use the intrinsic size of the painter if available else use the
    // provided constraints
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        // This mirrors minIntrinsicWidth with the axes swapped: the width is held and the child's
        // reported height is scaled, never dropping below it.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainedSizeFor(
                Constraints(
                    maxWidth = width
                )
            )
            val layoutHeight = measurable.minIntrinsicHeight(constraints.maxWidth)
            val minHeight = computeScaledSize(
                Size(width.toFloat(), layoutHeight.toFloat())
            ).height.roundToInt().coerceAtLeast(layoutHeight)
            minHeight
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    // Use the intrinsic size of the painter if available else use the
    // provided constraints
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        // This mirrors maxIntrinsicWidth with the axes swapped, using the child's maximum
        // intrinsic height at the given width.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainedSizeFor(
                Constraints(
                    maxWidth = width
                )
            )
            val layoutHeight = measurable.maxIntrinsicHeight(constraints.maxWidth)
            val maxHeight = computeScaledSize(
                Size(width.toFloat(), layoutHeight.toFloat())
            ).height.roundToInt().coerceAtLeast(layoutHeight)
            maxHeight
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two modifiers are equal only when all five constructor values match; anything that is
        // not a ContentPainterModifier compares unequal.
        val otherModifier = other as? ContentPainterModifier ?: return false
        return painter == otherModifier.painter &&
                alignment == otherModifier.alignment &&
                contentScale == otherModifier.contentScale &&
                alpha.compareTo(otherModifier.alpha) == 0 &&
                colorFilter == otherModifier.colorFilter
    }

    override fun hashCode(): Int {
        // Mixes the same five values that equals compares, with a null colorFilter adding 0, so
        // equal modifiers hash alike.
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ContentPainterModifier(painter=$painter, " +
                "alignment=$alignment, " +
                "contentScale=$contentScale, " +
                "alpha=$alpha, " +
                "colorFilter=$colorFilter)"

    /**
     * Places the measured child at the origin; because the layout is exactly the child's size,
     * placeRelative's right-to-left mirroring still leaves it at (0, 0).
     */
    class PlaceContent(private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(scope: Placeable.PlacementScope) {
            with(scope) {
                placeable.placeRelative(0, 0)
            }
        }
    }
}
