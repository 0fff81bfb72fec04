/*
 * Message record whose fields all have defaults, so any omitted field decodes without error; read
 * starts as false.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.Message")
data class Message(
    val id: String = "",
    val subject: String = "",
    val body: String = "",
    val createdAt: String = "",
    val read: Boolean = false
)
