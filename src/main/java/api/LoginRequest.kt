/*
 * Serializable login request in which only the username is required; the password and the three
 * device fields default to null.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.LoginRequest")
data class LoginRequest(
    val username: String,
    val password: String? = null,
    val deviceToken: String? = null,
    val mobileDeviceId: String? = null,
    val mobileDeviceToken: String? = null,
)
