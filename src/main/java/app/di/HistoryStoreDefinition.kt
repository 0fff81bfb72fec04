/*
 * Builds the VersionService single for Koin from the container's ApiClient; any parameters passed
 * at resolution are ignored.
 */
package app.di

import app.monitor.api.VersionService
import io.ktor.client.HttpClient as ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoryStoreDefinition : (Scope, ParametersHolder) -> VersionService {
    override fun invoke(scope: Scope, binding: ParametersHolder): VersionService =
        VersionService(scope.get<ApiClient>())
}
