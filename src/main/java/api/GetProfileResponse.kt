/*
 * Serializable profile response with a nullable patient profile and session token, both also
 * readable through ProfileResponse.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.GetProfileResponse")
data class GetProfileResponse(override val patientProfile: Profile?, override val sessionToken: String?) : ProfileResponse {
    /**
     * name returns sessionToken unchanged, so it is null whenever the token is.
     */
    override val name: String? get() = sessionToken

    override val kind: Profile? get() = patientProfile
}
