/*
 * Builds the SymptomService single for Koin from the container's ApiClient; any parameters passed
 * at resolution are ignored.
 */
package app.di

import app.monitor.api.SymptomService
import io.ktor.client.HttpClient as ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SymptomStoreDefinition : (Scope, ParametersHolder) -> SymptomService {
    override fun invoke(scope: Scope, binding: ParametersHolder): SymptomService =
        SymptomService(scope.get<ApiClient>())
}
