/*
 * Defines the fixed set of symptom choices, each with an icon, a main label and an extra label. As
 * in ActivityType, the stored value comes from the constant name, but here key holds the extra
 * label. SymptomByValue and isInvalid both look constants up by that value.
 */
package symptom

import app.di.ActionLabel
import app.di.SymptomIcons
import app.data.m
import resources.Strings
import provider.TextValue
import java.util.Locale

enum class SymptomType(
    override val icon: ActionLabel,
    label: Int,
    extraLabel: Int
) : SelectableOption<String> {
    CHEST_PAIN(
        SymptomIcons.CHEST_PAIN,
        Strings.symptomChestPain,
        Strings.symptomChestPainExtra
    ),
    FAINTED(
        SymptomIcons.FAINTED,
        Strings.symptomFainted,
        Strings.symptomFaintedExtra
    ),
    IRREGULAR_BEATS(
        SymptomIcons.IRREGULAR_BEATS,
        Strings.symptomIrregularBeats,
        Strings.symptomIrregularBeatsExtra
    ),
    LIGHT_HEADED(
        SymptomIcons.LIGHT_HEADED,
        Strings.symptomLightHeaded,
        Strings.symptomLightHeadedExtra
    ),
    RACING(
        SymptomIcons.RACING,
        Strings.symptomRacing,
        Strings.symptomRacingExtra
    ),
    SHORT_OF_BREATH(
        SymptomIcons.SHORT_OF_BREATH,
        Strings.symptomShortOfBreath,
        Strings.symptomShortOfBreathExtra
    );

    override val descriptor = TextValue.m(label)

    // Sentence-case text from the constant name, e.g. CHEST_PAIN -> "Chest pain"
    override val value = name.replace("_", " ")
        .lowercase(Locale.ROOT)
        .replaceFirstChar { it.uppercase(Locale.ROOT) }

    /**
     * Built from the extra-label resource, so it is set for every constant.
     */
    override val key: TextValue? = TextValue.m(extraLabel)

    companion object {
        // Exact, case-sensitive match, e.g. "Racing" is valid and "racing" is not.
        fun isInvalid(value: String): Boolean {
            return values().none { it.value == value }
        }
    }
}
