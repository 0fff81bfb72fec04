/*
 * Emits the monitors of the cached active user: it fails at once if there is no user, otherwise it
 * emits Idle and then the result of the session-secured settings call.
 */
package account

import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

internal suspend fun FlowCollector<MviEvent<*>>.getMonitorsCoroutine(repo: AccountRepository2) {
    val user =
        repo.activeMonitorCache.get() ?: run {
            emit(MviEvent.Failed())
            return
        }
    emit(MviEvent.Idle)
    val event =
        repo.sessionCache.callSecureApi { repo.settingsApi.getMonitors(it, user.id) }
    emit(event)
}
