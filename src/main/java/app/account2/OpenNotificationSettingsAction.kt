package app.account2

import android.content.Context
import android.content.Intent
import kotlin.jvm.internal.Lambda
import app.di.NotificationScheduler
import app.di.PreferenceKeys

/**
 * A functor class that launches system app notification settings for the current app when the
 * stored notification value is [Long.MAX_VALUE]; otherwise sets [permissionGranted] to true.
 */
class OpenNotificationSettingsAction(
    private val context: Context, private val notificationScheduler: NotificationScheduler,
    private val permissionGranted: h1.n1_2<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // A missing key reads as 0L, so only a stored Long.MAX_VALUE opens settings. Any other
        // value sets permissionGranted.
        if (notificationScheduler.preferences.getLong(PreferenceKeys.NOTIFICATION_STATE, 0L) == Long.MAX_VALUE) {
            val intent = Intent().also {
                it.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // This extra picks which app's notification page Android opens.
                it.putExtra("android.provider.extra.APP_PACKAGE",
                    context.packageName)
            }
            // No intent flags are set, so context must be able to start an activity directly.
            context.startActivity(intent)
        } else
            permissionGranted.value = true
    }
}
