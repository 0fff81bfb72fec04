/*
 * Builds a DashboardRepository from the dashboard service, the connection-gated API and the
 * profile cache resolved from the scope, plus a Logger2 requested with the repository's simple
 * class name.
 */
package app.di

import app.dashboard.DashboardRepository
import app.logging.Logger2
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.DashboardService
import app.profile.ProfileCache
import inject.ResolutionScope
import inject.parametersOf

object DashboardManagerFactory : Function2<ResolutionScope, Binding, DashboardRepository> {
    override fun invoke(scope: ResolutionScope, binding: Binding): DashboardRepository {
        val dashboardService: DashboardService = scope.get()
        val connectionGatedApi: ConnectionGatedApi = scope.get()
        val profileCache: ProfileCache = scope.get()
        // Arguments are positional; keep this order in step with the DashboardRepository
        // constructor.
        return DashboardRepository(
            dashboardService,
            connectionGatedApi,
            profileCache,
            scope.get<Logger2> { parametersOf(DashboardRepository::class.simpleName) }
        )
    }
}
