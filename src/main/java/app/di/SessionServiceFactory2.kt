package app.di

import app.monitor.api.SessionService
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a SessionService over the unqualified HttpClient instance, resolved without parameters.
 */
fun SessionServiceFactory2(): Scope.(ParametersHolder) -> SessionService = {
                SessionService(get<HttpClient>())
            }
