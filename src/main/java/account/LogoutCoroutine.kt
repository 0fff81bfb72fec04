package account

import api.LogoutResponse
import app.codec.tagged.Tag
import app.di.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

internal suspend fun FlowCollector<MviEvent>.logoutCoroutine(
    repo: AccountRepository2,
    confirmed: Boolean,
) {
    // Without a cached active monitor, this emits Failed and logs nothing out.
    val user =
        repo.activeMonitorCache.current() ?: run {
            emit(MviEvent.Failed())
            return
        }
    // Without explicit confirmation, logging out is refused while confirmation-tagged items exist
    if (!confirmed && repo.monitorFlow.itemsWithTag(Tag.CONFIRMATION).isNotEmpty()) {
        // Reported as a success carrying a message rather than as Failed; no logout happens here.
        emit(MviEvent.success(LogoutResponse("Confirmation Required")))
    } else {
        emit(MviEvent.Idle)
        repo.logoutPatient(user.profileId)
        emit(MviEvent.success(LogoutResponse(0)))
        repo.analytics.track(AnalyticsEvent.Logout)
    }
}
