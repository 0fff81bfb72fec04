package app.di

/**
 * How the monitor is being worn.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class WearingKind(override val text: String? = null) : ActionLabel {
    WEARING, FLYING, FELL_OFF, MULTIPLE_MONITORS
}
