package app.di

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/**
 * How long cached data and the app-review prompt's times last; the Kotlin form of
 * CacheDurations.java, whose durations Kotlin callers read as Durations. Both TTLs are one day.
 */
object CacheDurations {
    val SHORT_TTL: Duration = 1.days
    val LONG_TTL: Duration = 1.days

    /** How long after registration the app-review prompt may first show. */
    val registrationAge: Duration = SHORT_TTL

    /** How long after one app-review prompt the next may show. */
    val promptInterval: Duration = LONG_TTL
}
