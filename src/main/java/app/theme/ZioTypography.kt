package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Only material is passed on to MaterialTheme by ThemeContentLambda.
 */
data class ZioTypography(
    val material: Typography,
    val body3: TextStyle,
    val button2: TextStyle,
    val label: TextStyle,
    val bar: TextStyle,
) {
    val button: TextStyle get() = material.button
}
