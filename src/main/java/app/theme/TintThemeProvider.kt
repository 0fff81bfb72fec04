/*
 * Default factory for LocalTintTheme, producing a theme with no icon tint.
 */
package app.theme

object TintThemeProvider : () -> TintTheme {
    override operator fun invoke(): TintTheme = TintTheme(null)
}
