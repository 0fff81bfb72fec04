/*
 * Keeps the current profile in memory and mirrors each change into ProfileStore. The memory copy
 * is seeded from the store at construction, and set compares against it, so setting an equal
 * profile again does not touch the database.
 */
package app.profile

import api.Profile
import app.logging.Logger2
import app.time.toDate
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDate

class ProfileCache(
    private val profileStore: ProfileStore,
    private val logger: Logger2,
) : Injector {
    /**
     * Read once when the cache is created; ProfileStore.load ignores its key.
     */
    private var cachedProfile = profileStore.load(null)

    override fun get(): Profile? {
        return cachedProfile
    }

    override fun set(profile: Profile?) {
        if (cachedProfile == profile) {
            logger.log("no profile changes")
        } else {
            logger.log("profile has changed")
            if (profile != null) {
                // No previous profile or a different id means another patient, so stored tables
                // are cleared before saving; the same id with changed fields is saved over the old
                // data.
                if (cachedProfile == null || profile.id != cachedProfile?.id) {
                    logger.log("new profile - clear profile cache")
                    profileStore.clear()
                }
                logger.log("save profile")
                profileStore.save(profile)
            } else {
                logger.log("clear profile cache")
                profileStore.clear()
            }
            cachedProfile = profile
        }
    }

    // monitor start date if known, otherwise 28 months before today
    override fun getDateRange(): LocalDate {
        // The monitor's start date string is parsed; the clock is used only when there is no
        // cached profile, active monitor or start date.
        return cachedProfile?.activeMonitor
            ?.startDate
            ?.toLocalDate()
            ?: Clock.System.now()
                .toDate()
                .minus(28, DateTimeUnit.MONTH)
    }

    /**
     * Because this goes through set, clearing an already empty cache counts as no change and
     * leaves the store untouched.
     */
    override fun clear() {
        set(null)
    }
}
