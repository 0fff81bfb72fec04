/*
 * Holds the resource ids of the symptom wizard's texts as constants. There are six activity
 * options and six named symptoms, each with an Extra id for its description line, plus the "other"
 * option. The rest are the loading, load-error, not-saved and deleted texts. Option enums and
 * state mappers can then refer to one shared place.
 */
package resources

import com.brisatro.myzio.android.R

/**
 * String resource ids of the symptom texts.
 */
object Strings {
    const val activityExercising = R.string.activity_exercising
    const val activityLyingDown = R.string.activity_lying_down
    const val activitySitting = R.string.activity_sitting
    const val activitySleeping = R.string.activity_sleeping
    const val activityStanding = R.string.activity_standing
    const val activityWalking = R.string.activity_walking
    /**
     * Each Extra id belongs to the symptom id just before it, and SymptomItem carries such an
     * extra label as its description.
     */
    const val symptomChestPain = R.string.symptom_chest_pain
    const val symptomChestPainExtra = R.string.symptom_chest_pain_extra
    const val symptomFainted = R.string.symptom_fainted
    const val symptomFaintedExtra = R.string.symptom_fainted_extra
    const val symptomIrregularBeats = R.string.symptom_irregular_beats
    const val symptomIrregularBeatsExtra = R.string.symptom_irregular_beats_extra
    const val symptomLightHeaded = R.string.symptom_light_headed
    const val symptomLightHeadedExtra = R.string.symptom_light_headed_extra
    const val symptomRacing = R.string.symptom_racing
    const val symptomRacingExtra = R.string.symptom_racing_extra
    const val symptomShortOfBreath = R.string.symptom_short_of_breath
    const val symptomShortOfBreathExtra = R.string.symptom_short_of_breath_extra
    /**
     * symptomOther has no Extra text; the "other" tile takes the patient's own text instead.
     */
    const val symptomOther = R.string.symptom_other
    /**
     * The ids from here on are not options but texts for the wizard's loading, error and deleted
     * states.
     */
    const val symptomEditLoading = R.string.symptom_edit_loading
    const val symptomEntryLoading = R.string.symptom_entry_loading
    const val symptomLoadErrorHeading = R.string.symptom_load_error_heading
    const val symptomLoadErrorMessage = R.string.symptom_load_error_message
    const val symptomNotSavedHeading = R.string.symptom_not_saved_heading
    const val symptomNotSavedMessage = R.string.symptom_not_saved_message
    const val symptomDeletedMessage = R.string.symptom_deleted_message
}
