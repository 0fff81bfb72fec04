/*
 * Tracks one analytics event through Navigator and checks that it reaches the FirebaseAnalytics
 * log tag, which Robolectric's ShadowLog records, as a single logEvent line that carries the event
 * name and both of its parameters.
 */
package app.di

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppAnalyticsTrackerTest {

    @Test
    fun trackedEventReachesFirebaseAnalyticsWithItsParameters() {
        // Built the way AndroidApp builds the Koin single.
        val analytics: Navigator = Navigator(RuntimeEnvironment.getApplication())

        analytics.track(AnalyticsEvent.ActivateMonitorFailed("A123456789", 404))

        // ShadowLog keeps every line logged under the tag, and only the message text of each line
        // is compared.
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(logged.toString(), "logEvent Server_Activate_Monitor_Failed {Error_Code=404, Serial_Number=A123456789}" in logged)
    }
}
