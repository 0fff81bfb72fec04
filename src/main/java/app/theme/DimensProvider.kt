/*
 * Default factory for LocalDimens, always returning the regular dimension presets.
 */
package app.theme

object DimensProvider : () -> Dimens {
    override fun invoke(): Dimens = DimensPresets.regular
}
