package app.di

/**
 * Account notices: password changed, check e-mail.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class AccountNotice(override val text: String? = null) : ActionLabel {
    PASSWORD_CHANGED, CHECK_EMAIL
}
