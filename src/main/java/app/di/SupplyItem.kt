package app.di

/**
 * Items of the monitor kit.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class SupplyItem(override val text: String? = null) : ActionLabel {
    ZIO_MONITOR, ALCOHOL_WIPES, EXFOLIATOR, RAZOR, GATEWAY
}
