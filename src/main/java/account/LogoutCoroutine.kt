/*
 * Logs out the cached active user as an event stream and fails if there is none. An unconfirmed
 * logout with unsynced history gets a confirmation-required response instead. Otherwise it emits
 * Idle, logs the patient out, emits success and tracks the click.
 */
package account

import api.LogoutResponse
import app.di.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector
import marker.ActivityTypeMarker
import mvi.MviEvent

internal suspend fun FlowCollector<MviEvent<*>>.logoutCoroutine(
    repo: AccountRepository2,
    confirmed: Boolean,
) {
    val user =
        repo.activeMonitorCache.get() ?: run {
            emit(MviEvent.Failed())
            return
        }
    // Without explicit confirmation, logging out is refused while unsynced history items exist
    if (!confirmed && repo.monitorFlow.loadAll(ActivityTypeMarker.NOT_SYNCED).isNotEmpty()) {
        emit(MviEvent.success(LogoutResponse("Confirmation Required")))
    } else {
        emit(MviEvent.Idle)
        repo.logoutPatient(user.id)
        emit(MviEvent.success(LogoutResponse()))
        repo.analytics.track(AnalyticsEvent.ClickLoggedOut)
    }
}
