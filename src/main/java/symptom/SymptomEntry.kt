/*
 * Holds one symptom log entry as loaded: chosen symptoms and activities, duration options, the
 * entry instant, the allowed date range, and the isModified and isOffline flags. It compares,
 * hashes and prints by value over all eight fields, so entries with equal contents are equal.
 */
package symptom

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

class SymptomEntry(
    val symptoms: List<SymptomItem>,
    val activities: List<SymptomItem>,
    val durations: List<DurationItem>,
    val symptomDateTime: Instant,
    val maxDate: LocalDate,
    val minDate: LocalDate,
    val isModified: Boolean,
    val isOffline: Boolean
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymptomEntry) return false

        // List fields compare element by element, so the same items in another order make entries
        // unequal.
        if (symptoms != other.symptoms) return false
        if (activities != other.activities) return false
        if (durations != other.durations) return false
        if (symptomDateTime != other.symptomDateTime) return false
        if (maxDate != other.maxDate) return false
        if (minDate != other.minDate) return false
        if (isModified != other.isModified) return false
        if (isOffline != other.isOffline) return false

        return true
    }

    /**
     * Each field is folded in with the factor 31, booleans as 1 or 0. For example, two entries
     * differing only in isOffline have hashes that differ by exactly 1.
     */
    override fun hashCode(): Int {
        var result = symptoms.hashCode()
        result = 31 * result + activities.hashCode()
        result = 31 * result + durations.hashCode()
        result = 31 * result + symptomDateTime.hashCode()
        result = 31 * result + maxDate.hashCode()
        result = 31 * result + minDate.hashCode()
        result = 31 * result + (if (isModified) 1 else 0)
        result = 31 * result + (if (isOffline) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SymptomEntry(symptoms=$symptoms, activities=$activities, durations=$durations, symptomDateTime=$symptomDateTime, maxDate=$maxDate, minDate=$minDate, isModified=$isModified, isOffline=$isOffline)"
    }

}
