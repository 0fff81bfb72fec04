/*
 * Pairs messages, empty when omitted from input, with a nullable session token.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.MessageResponse")
data class MessageResponse(val messages: List<Message> = emptyList(), val sessionToken: String?)
