/*
 * Builds a HistoryRepository from the symptom history service, the connection-gated API, the local
 * history store and the profile cache, all resolved from the scope. It also passes a Logger2
 * requested with the repository's simple class name.
 */
package app.di

import app.history.HistoryRepository
import app.history.HistoryStore
import app.logging.Logger2
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.SymptomHistoryService
import app.profile.ProfileCache
import inject.ResolutionScope
import inject.parametersOf

object HistoryManagerFactory : Function2<ResolutionScope, Binding, HistoryRepository> {
    override fun invoke(scope: ResolutionScope, binding: Binding): HistoryRepository {
        val symptomHistoryService: SymptomHistoryService = scope.get()
        val connectionGatedApi: ConnectionGatedApi = scope.get()
        val historyStore: HistoryStore = scope.get()
        val profileCache: ProfileCache = scope.get()
        // Arguments are positional and must match the HistoryRepository constructor order.
        return HistoryRepository(
            symptomHistoryService,
            connectionGatedApi,
            historyStore,
            profileCache,
            scope.get<Logger2> { parametersOf(HistoryRepository::class.simpleName) }
        )
    }
}
