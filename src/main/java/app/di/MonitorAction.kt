package app.di

/**
 * Things the patient can do with the monitor.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class MonitorAction(override val text: String? = null) : ActionLabel {
    RETURN_MONITOR, REGISTER_MONITOR, TRACK_PACKAGE
}
