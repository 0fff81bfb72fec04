/*
 * Returns a Koin factory lambda that builds a ConnectionGatedApi from the connection status and
 * session manager in scope, plus a Logger2 requested with the class's qualified name as its
 * parameter.
 */
package app.di

import app.monitor.api.ConnectionGatedApi
import app.logging.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import session.SessionManager

internal fun NetworkSessionFactory(): Scope.(ParametersHolder) -> ConnectionGatedApi = {
                ConnectionGatedApi(get<NetworkConnectionStatus>(), get<SessionManager>(),
                        // The logger is tagged with this class's name.
                        get<Logger2> { parametersOf(ConnectionGatedApi::class.qualifiedName) })
            }
