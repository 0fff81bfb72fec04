/*
 * Holds one user profile: its id, birthdate, first and last name, username, a help content link,
 * the registration time, and research consent with its time. Every field is non-null. equals,
 * hashCode and toString are written out over the same nine fields, so profiles that compare equal
 * also hash alike.
 */
package app.entity

data class ProfileEntity (
    val profileId: Long,
    val birthdate: String,
    val firstName: String,
    val lastName: String,
    val username: String,
    val helpContentURL: String,
    val registrationDateTime: String,
    val researchConsent: Boolean,
    val researchConsentDateTime: String
) {
    /**
     * Compares the nine fields one by one and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProfileEntity

        if (profileId != other.profileId) return false
        if (birthdate != other.birthdate) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (username != other.username) return false
        if (helpContentURL != other.helpContentURL) return false
        if (registrationDateTime != other.registrationDateTime) return false
        if (researchConsent != other.researchConsent) return false
        if (researchConsentDateTime != other.researchConsentDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = profileId.hashCode()
        result = 31 * result + birthdate.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + helpContentURL.hashCode()
        result = 31 * result + registrationDateTime.hashCode()
        result = 31 * result + (if (researchConsent) 1 else 0)
        // Example: two profiles that differ only in researchConsent get hashes exactly 31 apart,
        // because the flag adds 1 or 0 and is multiplied by 31 once more; Int overflow wraps
        // silently.
        result = 31 * result + researchConsentDateTime.hashCode()
        return result
    }

    /**
     * Every field, including the names and birthdate, is printed on its own line.
     */
    override fun toString(): String = """
        |ProfileEntity [
        |  id: $profileId
        |  birthdate: $birthdate
        |  firstName: $firstName
        |  lastName: $lastName
        |  username: $username
        |  helpContentURL: $helpContentURL
        |  registrationDateTime: $registrationDateTime
        |  researchConsent: $researchConsent
        |  researchConsentDateTime: $researchConsentDateTime
        |]
        """.trimMargin()
}
