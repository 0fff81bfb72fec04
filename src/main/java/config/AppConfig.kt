package config

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crash reporting for the app. AndroidApp reads [current] before Koin starts, so Crashlytics is set
 * up (and catches crashes) while Koin builds its singletons. Where no Firebase app is configured
 * (no google-services values, as under Robolectric) there is nothing to report to: current is null.
 */
object AppConfig {
    val current: FirebaseCrashlytics? by lazy {
        try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            null
        }
    }
}
