/*
 * Holds the optional profile and session token a password change yields, as a
 * SessionProfileResponse.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.ChangePasswordResponse")
data class ChangePasswordResponse(
    override val patientProfile: Profile? = null,
    override val sessionToken: String? = null
) : SessionProfileResponse
