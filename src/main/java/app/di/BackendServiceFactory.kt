package app.di

import app.monitor.api.MonitorService
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the unqualified HttpClient instance, resolved without parameters, in a MonitorService.
 */
internal fun BackendServiceFactory(): Scope.(ParametersHolder) -> MonitorService = { MonitorService(get<HttpClient>()) }
