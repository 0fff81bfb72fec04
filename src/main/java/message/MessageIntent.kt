package message

import mvi.MviIntent

/**
 * What the message store is asked to do: load the patient's messages (GetMessages) or mark one
 * read (ConfirmMessage).
 */
sealed class MessageIntent : MviIntent

object GetMessages : MessageIntent()

/** The list screen's name for GetMessages. */
typealias Init = GetMessages
