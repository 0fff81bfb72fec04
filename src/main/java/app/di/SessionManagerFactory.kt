package app.di

import app.monitor.api.SessionService
import app.profile.ProfileManager
import session.SessionManager

/**
 * The logger gets one parameter, the qualified class name. A null name yields the untagged base
 * logger.
 */
fun SessionManagerFactory(): ai.h_2.(xh.a_2) -> SessionManager = {
                SessionManager(a(null, SessionService::class, null) as SessionService, a(null, ProfileManager::class, null) as ProfileManager, a(null, AppSettings::class, null) as AppSettings,
                        // The logger is tagged with this class's name.
                        a(InjectionParameters(arrayOf<Any?>(SessionManager::class.qualifiedName)), w5.e_2::class, null))
            }
