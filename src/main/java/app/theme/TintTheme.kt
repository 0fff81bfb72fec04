/*
 * Optional icon tint carried by LocalTintTheme: null by default, and the secondary color under
 * ProvideTheme.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class TintTheme(
    val iconTint: Color?,
)
