/*
 * Default factory for LocalColors, returning ColorPalette.colors when nothing provides colors.
 */
package app.theme

object ColorsProvider : () -> ZioColors {
    override fun invoke(): ZioColors = ColorPalette.colors
}
