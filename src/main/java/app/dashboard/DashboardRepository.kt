package app.dashboard

import api.Dashboard
import app.logging.Logger2
import app.monitor.api.DashboardService
import app.monitor.api.Requester
import app.profile.ProfileCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviEvent

/**
 * Loads the patient's dashboard: the cached profile names the patient, the connection-gated API
 * makes the call, and the last dashboard received is kept in dashboard.
 */
class DashboardRepository(
    service: DashboardService,
    api: Requester,
    profileCache: ProfileCache,
    val logger: Logger2,
) {
    val remoteSource: DashboardService = service
    val localSource: Requester = api
    val syncSource: ProfileCache = profileCache
    var dashboard: Dashboard? = null

    fun getDashboard(): Flow<MviEvent<*>> = flow { getDashboard(this@DashboardRepository) }
}
