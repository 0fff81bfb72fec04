/*
 * Holds mapped messages; a null list makes the state mapper report loading.
 */
package message

data class MessageBundle(
    val messages: List<MessageDetails>? = null
)
