package app.theme

import y1.t_2

/**
 * iconTint is null only in the TintThemeProvider value shown.
 */
data class TintTheme(
    val iconTint: t_2?,
)
