/*
 * Module-internal Koin definition that creates a SymptomHistoryService with its client taken from
 * the scope by type. The factory parameters are ignored.
 */
package app.di

import app.monitor.api.SymptomHistoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VersionServiceFactory : (Scope, ParametersHolder) -> SymptomHistoryService {
    override fun invoke(
        scope: Scope,
        binding: ParametersHolder,
    ): SymptomHistoryService =
        SymptomHistoryService(
            client = scope.get(),
        )
}
