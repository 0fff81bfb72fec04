/*
 * Koin definition creating a HistoryStore, imported here as HistoryCache, over the scope's
 * Database instance. Parameters passed at resolution are ignored.
 */
package app.di

import app.history.HistoryStore as HistoryCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HistoryCacheProviderFactory : (Scope, ParametersHolder) -> HistoryCache {
    override fun invoke(
        scope: Scope,
        binding: ParametersHolder,
    ): HistoryCache =
        HistoryCache(scope.get<Database>())
}
