package app.di

/**
 * App features shown with their own picture.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class Feature(override val text: String? = null) : ActionLabel {
    STEPS
}
