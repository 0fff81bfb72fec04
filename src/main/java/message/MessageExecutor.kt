/*
 * Routes message intents to the repository as flows of events, then folds each event into view
 * state through StateReducer with MessageStateMapper.
 */
package message

import reducer.StateReducer
import mvi.Context2
import mvi.Intent2
import mvi.MviEvent
import mvi.MviState
import mvi.Processor
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent

internal class MessageExecutor(
    private val repository: MessageSource): Processor<MviState<out MessageViewState>>, KoinComponent {
  override suspend fun process(intent: Intent2, context: Context2): Flow<MviEvent<*>> {
        // The cast throws for any intent that is not a MessageIntent, and with no else branch this
        // when compiles only if GetMessages and ConfirmMessage cover every MessageIntent.
        return when(val messageIntent = intent as MessageIntent) {
          is GetMessages -> repository.getMessages()
          is ConfirmMessage -> repository.confirmMessage(messageIntent.messageId)
        }
  }

  override fun reduce(state: MviState<out MessageViewState>, event: MviEvent<*>): MviState<out MessageViewState> {
    return StateReducer.reduce(state, event, MessageStateMapper)
  }
}
