/*
 * Logout acknowledgement; if the input omits the message, it decodes to the default text.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.LogoutResponse")
data class LogoutResponse(
    val message: String = "Logged out"
)
