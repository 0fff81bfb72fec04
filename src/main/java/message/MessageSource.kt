package message

import kotlinx.coroutines.flow.Flow
import mvi.MviEvent

/**
 * The message calls behind MessageExecutor; each emits Idle, then the messages as a MessageBundle
 * or a failure.
 */
interface MessageSource {
    fun getMessages(): Flow<MviEvent<*>>

    fun confirmMessage(messageId: String): Flow<MviEvent<*>>
}
