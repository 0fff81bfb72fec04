package app.theme

import androidx.compose.material.Shapes

/**
 * The tree gives no shapes; the library's own set.
 */
object ShapePresets {
    val shapes = Shapes()
}
