package app.di

/**
 * What the patient was doing when a symptom came.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class ActivityIcons(override val text: String? = null) : ActionLabel {
    WALKING, EXERCISING, SLEEPING, LYING_DOWN, SITTING, STANDING, OTHER
}
