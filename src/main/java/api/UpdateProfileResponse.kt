/*
 * Serializable profile-update result whose nullable patient profile and session token are also
 * readable through ProfileResponse.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type name stable if the class is renamed or moved.
 */
@Serializable
@SerialName("com.brisatro.myzio.shared.api.UpdateProfileResponse")
data class UpdateProfileResponse(override val patientProfile: Profile?, override val sessionToken: String?) : ProfileResponse {
    override val name: String? get() = sessionToken

    override val kind: Profile? get() = patientProfile
}
