/*
 * Serializable response that carries an edited Symptom and an optional session token. It exposes
 * the symptom through the Stateful status property and compares by value on both fields.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
class EditSymptomResponse(
    override val symptomLog: Symptom? = null,
    val sessionToken: String? = null
) : Stateful {
    /**
     * status has no backing field and returns symptomLog itself, so the two properties always
     * agree and are both null when no symptom is present.
     */
    override val status: Symptom?
        get() = symptomLog

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditSymptomResponse) return false

        if (symptomLog != other.symptomLog) return false
        if (sessionToken != other.sessionToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and the 31 multiplier makes field order count, so instances
        // that are equal under equals get equal hashes.
        var result = symptomLog?.hashCode() ?: 0
        result = 31 * result + (sessionToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditSymptomResponse(symptomLog=$symptomLog, sessionToken=$sessionToken)"
    }
}
