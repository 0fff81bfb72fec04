/*
 * Returns a Koin factory lambda that builds a SessionManager from the session service, profile
 * manager and app settings in scope, plus a Logger2 requested with SessionManager's qualified name
 * as its parameter.
 */
package app.di

import app.monitor.api.SessionService
import app.profile.ProfileManager
import app.logging.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import session.SessionManager

fun SessionManagerFactory(): Scope.(ParametersHolder) -> SessionManager = {
                SessionManager(get<SessionService>(), get<ProfileManager>(), get<AppSettings>(),
                        // The logger is tagged with this class's name.
                        get<Logger2> { parametersOf(SessionManager::class.qualifiedName) })
            }
