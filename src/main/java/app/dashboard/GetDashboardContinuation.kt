package app.dashboard

import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent
import mvi.map

suspend fun FlowCollector<MviEvent>.getDashboard(repository: DashboardRepository) {
    val syncs = repository.syncSource.getProfile()
    // Without a profile there is no profileId for the fetch callback, so this fails before
    // emitting Idle.
    if (syncs == null) {
        emit(MviEvent.Failed())
        return
    }
    emit(MviEvent.Idle)
    // Stores the items on the repository before bundling them. A null response leaves dashboard
    // null.
    val mvi = map(repository.localSource.fetch { label: String ->
        repository.remoteSource.delete(label, syncs.profileId)
    }) {dashboardResponse ->
        repository.dashboard = dashboardResponse?.items
        DashboardBundle(
            dashboard = repository.dashboard,
            firstName = syncs.firstName,
            monitorType = syncs.activeMonitor?.type,
            researchConsent = syncs.researchConsent
        )
    }
    if (mvi == null) {
        emit(MviEvent.Failed())
        return
    }
    emit(mvi)
}
