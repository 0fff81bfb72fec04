package app.di

import app.monitor.api.PatientService
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a PatientService over the unqualified HttpClient instance, resolved without parameters.
 */
internal fun AuthRepositoryFactory(): Scope.(ParametersHolder) -> PatientService = { PatientService(get<HttpClient>()) }
