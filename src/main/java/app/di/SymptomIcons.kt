package app.di

/**
 * Symptoms the patient can log.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class SymptomIcons(override val text: String? = null) : ActionLabel {
    SHORT_OF_BREATH, LIGHT_HEADED, FAINTED, CHEST_PAIN, IRREGULAR_BEATS, RACING, OTHER
}
