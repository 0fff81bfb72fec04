/*
 * Builds an ApiClient from the scope's AppInfo and a Logger2 keyed by ApiClient's qualified class
 * name, then returns that client's HttpClient, so callers inject HttpClient directly.
 */
package app.di

import app.logging.Logger2
import app.monitor.api.ApiClient
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object ApiClientDefinition : Function2<Scope, ParametersHolder, HttpClient> {
    override fun invoke(scope: Scope, binding: ParametersHolder): HttpClient {
        // This definition exposes only ApiClient's client property, never the ApiClient wrapper
        // itself.
        return ApiClient(
            scope.get<AppInfo>(),
            scope.get<Logger2>(parameters = { parametersOf(ApiClient::class.qualifiedName) }),
        ).client
    }

}
