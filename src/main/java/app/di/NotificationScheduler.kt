/*
 * Defers notification prompts by storing a UTC epoch-second time one day ahead and tracking the
 * not-now click.
 */
package app.di

import java.time.Clock
import java.time.Instant
import kotlin.time.Duration.Companion.days

class NotificationScheduler(val settings: AppSettings, private val analytics: AppAnalytics) : NotificationPolicy {

    override fun readNotificationTime(): String? =
        settings.getString(AppSettings.NotificationsDeviceToken)

    override fun scheduleNextNotification() {
        val now: Instant = Clock.systemUTC().instant()
        // E.g. epoch second 1000 stores 87400, since one day is 86400 seconds.
        settings.putLong(AppSettings.NotificationsPromptTime, now.epochSecond + 1.days.inWholeSeconds)
        analytics.track(AnalyticsEvent.ClickAllowNotificationsNotNow)
    }
}
