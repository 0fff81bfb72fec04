package app.di

import app.monitor.api.ProfileService

/**
 * Returns a factory lambda that wraps one looked-up value in a ProfileService.
 */
fun HistoryRepositoryFactory(): ai.h_2.(xh.a_2) -> ProfileService = { ProfileService(a(null, ae.a_2::class, null)) }
