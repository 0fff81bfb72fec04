package app.di

/**
 * States of the messages list.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class MessageState(override val text: String? = null) : ActionLabel {
    NO_MESSAGES
}
