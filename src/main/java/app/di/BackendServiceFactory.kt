package app.di

import app.monitor.api.MonitorService

/**
 * Wraps the unqualified ae.a_2 instance, resolved without parameters, in a MonitorService.
 */
fun BackendServiceFactory(): ai.h_2.(xh.a_2) -> MonitorService = { MonitorService(a(null, ae.a_2::class, null)) }
