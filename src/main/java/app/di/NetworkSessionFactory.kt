package app.di

import app.monitor.api.ConnectionGatedApi
import session.SessionManager

/**
 * Tagging with this class's qualified name keeps its log lines apart from SessionManager's.
 */
fun NetworkSessionFactory(): ai.h_2.(xh.a_2) -> ConnectionGatedApi = {
                ConnectionGatedApi(a(null, NetworkStatus::class, null) as NetworkStatus, a(null, SessionManager::class, null) as SessionManager,
                        // The logger is tagged with this class's name.
                        a(InjectionParameters(arrayOf<Any?>(ConnectionGatedApi::class.qualifiedName)), w5.e_2::class, null))
            }
