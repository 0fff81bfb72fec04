package app.di

/**
 * Kinds of status shown on an empty or error screen.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class StatusKind(override val text: String? = null) : ActionLabel {
    CAUTION, NO_CONNECTION, EMPTY_STATE, LINK_EXPIRED
}
