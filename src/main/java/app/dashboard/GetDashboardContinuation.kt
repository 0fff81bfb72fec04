/*
 * Loads the dashboard and emits events: Failed if there is no sync record, otherwise Idle, then
 * the built DashboardBundle or Failed.
 */
package app.dashboard

import api.DashboardResponse
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent
import mvi.map

suspend fun FlowCollector<MviEvent<*>>.getDashboard(repository: DashboardRepository) {
    val syncs = repository.syncSource.get()
    if (syncs == null) {
        emit(MviEvent.Failed())
        return
    }
    emit(MviEvent.Idle)
    // The mapping stores the response items on the repository before building the bundle, so the
    // bundle carries the freshly stored list, or null for a null response.
    val mvi = repository.localSource.fetchFromService { label: String ->
        repository.remoteSource.getDashboard(label, syncs.id)
    }.map {dashboardResponse: DashboardResponse? ->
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
