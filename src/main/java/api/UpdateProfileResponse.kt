package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same shape as GetProfileResponse; only the serial name tells them apart.
 */
@Serializable
@SerialName("com.brisatro.myzio.shared.api.UpdateProfileResponse")
data class UpdateProfileResponse(val patientProfile: Profile?, val sessionToken: String?) : ProfileResponse {
    override fun getName(): String? = sessionToken

    override fun getKind(): Profile? = patientProfile
}
