package app.profile

import api.Profile
import kotlinx.datetime.LocalDate

/**
 * The patient's profile as the app keeps it between calls (ProfileCache).
 */
interface Injector {
    fun get(): Profile?

    fun set(profile: Profile?)

    fun getDateRange(): LocalDate

    fun clear()
}
