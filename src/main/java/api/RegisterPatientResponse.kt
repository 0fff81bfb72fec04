/*
 * Serializable registration result holding the patient Profile and a session token. It maps them
 * onto the Descriptor interface, so name returns the token and kind returns the profile.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
class RegisterPatientResponse(
    override val patientProfile: Profile?,
    override val sessionToken: String?
) : Descriptor {
    /**
     * name and kind have no backing fields, so kotlinx.serialization does not write them, and they
     * always mirror sessionToken and patientProfile.
     */
    override val name: String?
        get() = sessionToken

    override val kind: Profile?
        get() = patientProfile

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterPatientResponse) return false

        if (patientProfile != other.patientProfile) return false
        if (sessionToken != other.sessionToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = patientProfile?.hashCode() ?: 0
        result = 31 * result + (sessionToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegisterPatientResponse(patientProfile=$patientProfile, sessionToken=$sessionToken)"
    }
}
