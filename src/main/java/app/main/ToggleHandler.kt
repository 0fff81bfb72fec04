package app.main

import app.di.AnalyticsEvent
import app.di.NotificationScheduler
import app.di.SettingsStore2

class ToggleHandler(
    val visible: h1.n1_2<Boolean>,
    val controller: NotificationScheduler,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // visible takes the new state first, whichever branch runs next.
        visible.value = enabled
        if (enabled) {
            // On enable, the prompt time is set to Long.MAX_VALUE rather than cleared.
            controller.storage.putLong(
                SettingsStore2.notificationsPromptTime,
                value = Long.MAX_VALUE,
            )
            val event = AnalyticsEvent.NotificationsEnabled
            controller.notifier.logEvent(event)
        } else {
            // On disable, a next notification is scheduled instead.
            controller.scheduleNextNotification()
        }
    }
}
