package shared

import app.di.AppSettings

/**
 * Keeps how many seconds of the training video the patient has watched (SettingKeys.TRAINING_PROGRESS).
 */
class TrainingProgressRepository(val settings: AppSettings)

/** The video player's name for the app's analytics. */
typealias AnalyticsTracker = app.di.Navigator
