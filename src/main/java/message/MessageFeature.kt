/*
 * Store for message intents that starts from a fresh MviState and hands both processing and
 * reducing to the injected MessageExecutor.
 */
package message

import mvi.MviState
import mvi.MviStore
import mvi.Processor
import org.koin.core.component.inject

class MessageFeature: MviStore<MessageIntent, MviState<out MessageViewState>>() {
  /**
   * Resolved lazily by Koin on first use, so MessageExecutor must be registered before the reducer
   * is read.
   */
  private val executor by inject<MessageExecutor>()

  override val initialState: MviState<MessageViewState>
    get() = MviState()
  override val reducer: Processor<MviState<out MessageViewState>>
    get() = executor

  /** Reloads the messages, as when a push message arrives. */
  fun getNotificationMessages() = dispatch(GetMessages)
}
