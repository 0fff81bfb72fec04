/*
 * Handles the notifications toggle. Enabling sets the prompt time to Long.MAX_VALUE and tracks
 * ClickAllowNotificationsOK, while disabling schedules the next notification.
 */
package app.main

import app.di.AnalyticsEvent
import androidx.compose.runtime.MutableState
import app.di.AppSettings
import app.di.Navigator
import app.di.NotificationScheduler

class ToggleHandler(
    val visible: MutableState<Boolean>,
    val controller: NotificationScheduler,
    val analytics: Navigator,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // visible is set before either branch runs, so it holds the new value even if a later call
        // throws.
        visible.value = enabled
        if (enabled) {
            controller.settings.putLong(
                AppSettings.NotificationsPromptTime,
                value = Long.MAX_VALUE,
            )
            val event = AnalyticsEvent.ClickAllowNotificationsOK
            analytics.track(event)
        } else {
            controller.scheduleNextNotification()
        }
    }
}
