package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name keeps decoding stable if this class is renamed or moved.
 */
@Serializable
@SerialName("com.brisatro.myzio.shared.api.GetProfileResponse")
data class GetProfileResponse(val patientProfile: Profile?, val sessionToken: String?) : ProfileResponse {
    override fun getName(): String? = sessionToken

    override fun getKind(): Profile? = patientProfile
}
