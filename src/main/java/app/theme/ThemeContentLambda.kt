/*
 * Wraps content in a Material (not Material3) theme built from the Zio colors, the Zio typography
 * and ShapePresets.shapes. ProvideTheme invokes it inside its Material3 theme.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

class ThemeContentLambda(
    val colors: ZioColors,
    val typography: ZioTypography,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(): Unit {
        MaterialTheme(
            colors.material,
            typography.material,
            ShapePresets.shapes,
            content,
        )
        return Unit
    }
}
