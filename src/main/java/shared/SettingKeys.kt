package shared

import app.di.AppSettings

/**
 * The settings keys under the names the Android services use.
 */
object SettingKeys {
    val TOKEN = AppSettings.NotificationsDeviceToken
    val TRAINING_PROGRESS = AppSettings.AppReviewVideoDuration
}
