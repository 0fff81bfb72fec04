/*
 * Default factory for LocalTypography, returning TypographyPresets.typography when nothing is
 * provided.
 */
package app.theme

object TypographyProvider : () -> ZioTypography {
    override fun invoke(): ZioTypography = TypographyPresets.typography
}
