/*
 * Composition local for the icon tint; outside ProvideTheme it falls back to TintThemeProvider's
 * null tint.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

object TintThemeHolder {
    val LocalTintTheme = staticCompositionLocalOf(TintThemeProvider)
}
