/*
 * Holds a reset-password reply's optional profile and session token, both also readable through
 * Descriptor.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordResponse(override val patientProfile: Profile?, override val sessionToken: String?) : Descriptor {
    override val kind: Profile?
        get() = patientProfile

    /**
     * Descriptor's name returns the session token.
     */
    override val name: String?
        get() = sessionToken

}
