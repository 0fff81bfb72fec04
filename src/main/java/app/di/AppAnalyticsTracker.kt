package app.di

import android.app.Application
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The names other classes ask Koin for the analytics tracker; all are the one [Navigator] single.
 */
typealias AppAnalytics = Navigator
typealias AnalyticsTracker = Navigator

/**
 * Builds the app's analytics tracker, as AndroidApp does with `Navigator(this)`.
 */
fun Navigator(application: Application): Navigator = AppAnalyticsTracker(application)

/**
 * The app's analytics tracker: each [AnalyticsEvent] goes to Firebase Analytics under its
 * eventName, with its parameters as the event's parameters.
 */
class AppAnalyticsTracker(application: Application) : Navigator {

    private val analytics = FirebaseAnalytics.getInstance(application)

    override fun start() {
        analytics.setAnalyticsCollectionEnabled(true)
    }

    override fun setSuperProperties(superProperties: Map<String, Any>?) {
        analytics.setDefaultEventParameters(superProperties?.toBundle())
    }

    override fun identify(userId: String, userProperties: Map<String, Any>) {
        analytics.setUserId(userId)
        userProperties.forEach { (name, value) -> analytics.setUserProperty(name, value.toString()) }
    }

    override fun reset() {
        analytics.resetAnalyticsData()
    }

    override fun track(event: AnalyticsEvent) {
        analytics.logEvent(event.eventName, event.parameters.toBundle())
    }

    private fun Map<String, Any?>.toBundle() = bundleOf(*toList().toTypedArray())
}
