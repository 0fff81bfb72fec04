/*
 * Carries a username with its old and new password as one serializable request.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.ChangePasswordRequest")
data class ChangePasswordRequest(val newPassword: String, val oldPassword: String, val username: String)
