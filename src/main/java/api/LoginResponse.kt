/*
 * Login reply exposed as a Descriptor; neither field has a default, so both must appear when
 * decoding, though either may be null.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.LoginResponse")
data class LoginResponse(
    override val patientProfile: Profile?,
    override val sessionToken: String?
) : Descriptor
