/*
 * Splits a stored comma-joined symptom string into known symptoms and free-text other entries,
 * keeps both as mutable state, and rejoins them. The constructor sorts each part using the
 * supplied isOther predicate. update then changes one side, and joined and toItem read whatever
 * the current state is.
 */
package symptom

import app.di.ActionLabel
import app.data.m
import resources.Strings
import provider.TextValue

internal class OtherSymptomsBuilder(
    symptoms: String?,
    isOther: (String) -> Boolean
) {

    internal val label: TextValue.Resource = TextValue.m(Strings.symptomOther)

    var symptoms: List<String>
    var otherText: String?

    init {
        // Parts are split on ", " exactly, so "A,B" stays a single part.
        val split = if (symptoms.isNullOrEmpty()) emptyList() else symptoms.split(", ")
        val symptomsResult = ArrayList<String>()
        val others = ArrayList<String>()
        split.forEach {
            if (!isOther(it)) symptomsResult.add(it)
            else others.add(it)
        }

        this.symptoms = symptomsResult
        // Several other parts are merged back with ", ", e.g. [x, y] -> "x, y".
        this.otherText = if (others.isNotEmpty()) others.joinToString() else null
    }

    fun joined(): String {
        return (otherText?.let {
            // The other text goes first, with newlines turned into spaces.
            listOf(otherDisplay()) + symptoms
        } ?: symptoms)
            .joinToString()
    }

    fun toItem(icon: ActionLabel): SymptomItem {
        return SymptomItem(
            icon,
            label,
            otherDisplay(),
            otherText != null,
            true,
            null
        )
    }

    private fun otherDisplay() = otherText?.replace("\n", " ") ?: ""

    fun update(
        value: String,
        isSelected: Boolean,
        isOther: Boolean,
    ) {

        if (isOther) {
            otherText = if (isSelected) value else null
        } else if (isSelected) {
            // Re-sorting keeps symptoms in natural string order after each addition.
            symptoms = (listOf(value) + symptoms)
                .sorted()
        } else {
            // List minus an element removes only its first occurrence.
            symptoms = symptoms - value

        }

    }
}
