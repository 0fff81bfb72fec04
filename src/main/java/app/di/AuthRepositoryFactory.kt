package app.di

import app.monitor.api.PatientService

/**
 * Builds a PatientService over the unqualified ae.a_2 instance, resolved without parameters.
 */
fun AuthRepositoryFactory(): ai.h_2.(xh.a_2) -> PatientService = { PatientService(a(null, ae.a_2::class, null)) }
