package app.di

import app.monitor.api.SessionService

/**
 * Builds a SessionService over the unqualified ae.a_2 instance, resolved without parameters.
 */
fun SessionServiceFactory(): ai.h_2.(xh.a_2) -> SessionService = {
                SessionService(a(null, ae.a_2::class, null))
            }
