/*
 * Defines the fixed set of activity choices a symptom entry can record, each with an icon and a
 * string-resource label. The stored text for each choice comes from its constant name, and
 * isInvalid checks raw text against those derived values.
 */
package symptom

import app.di.ActionLabel
import app.di.ActivityIcons
import app.data.m
import resources.Strings
import provider.TextValue
import java.util.Locale

enum class ActivityType(
    override val icon: ActionLabel,
    label: Int
) : SelectableOption<String> {
    EXERCISING(
        ActivityIcons.EXERCISING,
        Strings.activityExercising
    ),
    LYING_DOWN(
        ActivityIcons.LYING_DOWN,
        Strings.activityLyingDown
    ),
    SITTING(
        ActivityIcons.SITTING,
        Strings.activitySitting
    ),
    SLEEPING(
        ActivityIcons.SLEEPING,
        Strings.activitySleeping
    ),
    STANDING(
        ActivityIcons.STANDING,
        Strings.activityStanding
    ),
    WALKING(
        ActivityIcons.WALKING,
        Strings.activityWalking
    );

    override val descriptor = TextValue.m(label)

    // Sentence-case text from the constant name, e.g. LYING_DOWN -> "Lying down"
    override val value = name.replace("_", " ")
        .lowercase(Locale.ROOT)
        .replaceFirstChar { it.uppercase(Locale.ROOT) }

    /**
     * Activities have no secondary text, so key is null for every constant.
     */
    override val key: TextValue?
        get() = null

    companion object {
        /**
         * Exact, case-sensitive match on the derived value, e.g. "Lying down" is valid and "lying
         * down" is not.
         */
        fun isInvalid(value: String): Boolean {
            return ActivityType.values().none { it.value == value }
        }
    }
}
