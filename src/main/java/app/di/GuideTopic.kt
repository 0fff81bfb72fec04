package app.di

/**
 * Topics of the getting-started guide.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class GuideTopic(override val text: String? = null) : ActionLabel {
    LOG_SYMPTOMS, TRACK_PROGRESS, GET_HELP
}
