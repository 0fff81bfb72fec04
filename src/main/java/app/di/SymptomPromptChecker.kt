/*
 * Decides whether the user should be prompted by combining the app id, the profile's registration
 * time and two values kept in settings. The constructor takes concrete collaborators but stores
 * them under the ProfileCache, SyncChannel and SettingsStore types, so only those types' members
 * are used.
 */
package app.di

import mvi.SyncChannel as DataCache
import app.history.HistoryStore as HistoryCache
import app.history.HistoryRow as HistoryItem
import kotlinx.datetime.Clock
import kotlinx.datetime.toInstant
import app.profile.ProfileCache
import app.profile.ProfileManager
import kotlin.time.DurationUnit

class SymptomPromptChecker(
    profileManager: ProfileManager,
    historyCache: HistoryCache,
    preferences: AppSettings,
    session: AppInfo,
) {
    val profileManager: ProfileCache = profileManager
    val historyCache: DataCache<HistoryItem> = historyCache
    val preferences: SettingsStore = preferences
    val session: AppInfo = session

    companion object {
        // True when more than durationSeconds have passed since the epoch-second timestamp.
        @JvmStatic
        fun isExpired(
            timestamp: Long,
            durationSeconds: Long,
        ): Boolean =
            if (timestamp > 0) {
                val now = Clock.System.now().epochSeconds
                now - timestamp > durationSeconds
            } else {
                false
            }
    }

    /**
     * Every condition must hold, and they are checked left to right with short-circuiting: the app
     * id is not "demo" in any letter case, the user registered longer ago than registrationAge,
     * the AppReviewCount is below 2, and the AppReviewTime is older than promptInterval.
     */
    fun needsPrompt(): Boolean {
        return !session.appId().equals("demo", ignoreCase = true) &&
            profileManager.get()?.registrationDateTime?.let { dateTime ->
                val registered = try {
                    dateTime.toInstant().epochSeconds
                } catch (_: Exception) {
                    // A registration time that cannot be parsed becomes 0, which isExpired treats
                    // as not expired, so no prompt is shown.
                    0L
                }
                isExpired(
                    registered,
                    CacheDurations.registrationAge.toLong(DurationUnit.SECONDS),
                )
            } == true &&
            (preferences.getInt(AppSettings.AppReviewCount) < 2) &&
            isExpired(
                preferences.getLong(AppSettings.AppReviewTime, 1L),
                CacheDurations.promptInterval.toLong(DurationUnit.SECONDS),
            )
    }
}
