package app.theme

import h1.m0

object TintThemeHolder {
    /**
     * Built from TintThemeProvider, whose TintTheme has a null iconTint.
     */
    val LocalTintTheme = m0.d(TintThemeProvider)
}
