package app.di

/**
 * Notices confirming a finished request.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class NoticeKind(override val text: String? = null) : ActionLabel {
    ACCOUNT_DELETED, RESEARCH_CONSENT_GRANTED
}
