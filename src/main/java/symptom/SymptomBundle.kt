/*
 * Groups the current symptom status with the optional entry and last response, which
 * SymptomBundleMapper turns into a history state. Equality and hashing cover all three fields by
 * value.
 */
package symptom

import api.Stateful

class SymptomBundle(
    val symptomStatus: SymptomStatus,
    val symptomEntry: SymptomEntry?,
    val symptomResponse: Stateful?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymptomBundle) return false

        if (symptomStatus != other.symptomStatus) return false
        if (symptomEntry != other.symptomEntry) return false
        if (symptomResponse != other.symptomResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = symptomStatus.hashCode()
        // A null field adds 0 before the next multiply by 31.
        result = 31 * result + (symptomEntry?.hashCode() ?: 0)
        result = 31 * result + (symptomResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SymptomBundle(symptomStatus=$symptomStatus, symptomEntry=$symptomEntry, symptomResponse=$symptomResponse)"
    }

}
