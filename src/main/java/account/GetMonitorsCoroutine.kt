package account

import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

/**
 * Without a cached active monitor, this emits Failed and makes no request.
 */
internal suspend fun FlowCollector<MviEvent>.getMonitorsCoroutine(repo: AccountRepository2) {
    val user =
        repo.activeMonitorCache.current() ?: run {
            emit(MviEvent.Failed())
            return
        }
    emit(MviEvent.Idle)
    val event =
        repo.sessionCache.withSession { repo.settingsApi.deleteMessage(it, user.profileId) }
    emit(event)
}
