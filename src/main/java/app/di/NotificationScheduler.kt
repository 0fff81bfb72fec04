package app.di

import java.time.Clock
import java.time.Instant
import kotlin.time.Duration.Companion.days

class NotificationScheduler(val settings: SettingsStore2, private val analytics: AppAnalytics) : NotificationPolicy {

    override fun readNotificationTime(): String? =
        settings.getString(SettingsStore2.NOTIFICATIONS_DEVICE_TOKEN)

    fun scheduleNextNotification() {
        // Epoch seconds in UTC, so the stored value does not depend on the device time zone.
        val now: Instant = Clock.systemUTC().instant()
        // Sets the next prompt one day ahead: now + 86400 s.
        settings.putLong(SettingsStore2.NOTIFICATIONS_PROMPT_TIME, now.epochSecond + 1.days.inWholeSeconds)
        analytics.navigate(AnalyticsEvent.PushNotificationsDeferred)
    }
}
