package account

import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

/**
 * Turning notifications on registers the stored push token with the server; turning them off
 * puts the prompt off to the next time.
 */
class SetNotificationsCoroutine(
    private val repository: AccountRepository2,
    private val enabled: Boolean
) {
    suspend fun invoke(collector: FlowCollector<MviEvent<*>>) {
        if (enabled) {
            RegisterToken2(null, repository).invoke(collector)
        } else {
            repository.eventApi.scheduleNextNotification()
        }
    }
}
