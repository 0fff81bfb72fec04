/*
 * Registers an access token for the cached active monitor, emitting Failed when either is missing,
 * else Idle then the secured call's result.
 */
package account

import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

class RegisterToken2(
    private val token: String?,
    private val repository: AccountRepository2
) {
    suspend fun invoke(collector: FlowCollector<MviEvent<*>>) {
        // Falls back only when token is null; an empty or blank token is rejected below.
        val accessToken = token ?: repository.eventApi.readNotificationTime()
        if (accessToken.isNullOrBlank()) {
            collector.emit(MviEvent.Failed(message = "Invalid token"))
            return
        }
        val monitor = repository.activeMonitorCache.get()
        if (monitor == null) {
            collector.emit(MviEvent.Failed())
            return
        }
        collector.emit(MviEvent.Idle)
        val event = repository.sessionCache.callSecureApi { session ->
            repository.monitorApi.registerToken(monitor.id, session, accessToken)
        }
        collector.emit(event)
    }
}
