package app.di

/**
 * Travel advice for wearing the monitor.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class TravelKind(override val text: String? = null) : ActionLabel {
    FLYING_WITH_ZIO, TRAVELING_WITH_ZIO
}
