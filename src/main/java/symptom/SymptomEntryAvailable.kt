/*
 * The history state for an entry that can be shown. It has the same fields as SymptomEntry, except
 * that an optional banner replaces isOffline. Equality, hashing and toString all cover every
 * field.
 */
package symptom

import app.di.Banner
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import app.history.HistoryState

class SymptomEntryAvailable(
    val symptoms: List<SymptomItem>,
    val activities: List<SymptomItem>,
    val durations: List<DurationItem>,
    val symptomDateTime: Instant,
    val maxDate: LocalDate,
    val minDate: LocalDate,
    val isModified: Boolean,
    val banner: Banner?

) : HistoryState() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymptomEntryAvailable) return false

        // List fields compare in order, so reordered items make two states unequal.
        if (symptoms != other.symptoms) return false
        if (activities != other.activities) return false
        if (durations != other.durations) return false
        if (symptomDateTime != other.symptomDateTime) return false
        if (maxDate != other.maxDate) return false
        if (minDate != other.minDate) return false
        if (isModified != other.isModified) return false
        // Two null banners count as equal.
        if (banner != other.banner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = symptoms.hashCode()
        result = 31 * result + activities.hashCode()
        result = 31 * result + durations.hashCode()
        result = 31 * result + symptomDateTime.hashCode()
        result = 31 * result + maxDate.hashCode()
        result = 31 * result + minDate.hashCode()
        result = 31 * result + (if (isModified) 1 else 0)
        // A null banner contributes 0 to the hash.
        result = 31 * result + (banner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SymptomEntryAvailable(symptoms=$symptoms, activities=$activities, durations=$durations, symptomDateTime=$symptomDateTime, maxDate=$maxDate, minDate=$minDate, isModified=$isModified, banner=$banner)"
    }

}
