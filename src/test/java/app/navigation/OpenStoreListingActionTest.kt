/*
 * Checks that OpenStoreListingAction starts nothing for CONTINUE. For UPDATE_APP it must start a
 * VIEW intent for this package's store listing, aimed explicitly at the store app's package.
 */
package app.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.di.ButtonAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: no Koin graph is needed here
class OpenStoreListingActionTest {

    @Test
    fun updateButtonOpensTheAppsStoreListingInTheStoreApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val action = OpenStoreListingAction(activity)

        action(ButtonAction.CONTINUE)
        // Robolectric records started activities on the application's shadow, and null means none
        // was started.
        assertNull(shadowOf(activity.application).nextStartedActivity)

        action(ButtonAction.UPDATE_APP)
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName), intent.data)
        // An explicit package limits who can resolve the intent to that app, so it does not open
        // in a browser or a chooser.
        assertEquals("com.android.vending", intent.`package`)
    }
}
