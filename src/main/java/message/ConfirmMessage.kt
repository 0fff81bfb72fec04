/*
 * Intent asking the repository to confirm the message with this id.
 */
package message

data class ConfirmMessage(val messageId: String) : MessageIntent()
