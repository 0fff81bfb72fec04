/*
 * Draws AppUpdateScreen on its own, inside ProvideTheme in a bare ComponentActivity, for a forced
 * update. It checks that the heading and message are shown and that tapping Update passes
 * ButtonAction.UPDATE_APP to onAction once. It also checks the screen stays up afterwards, because
 * it is not dismissible.
 */
package com.brisatro.myzio.android.common

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ButtonAction
import app.di.ButtonActions
import app.status.AppUpdateRequired
import app.theme.ProvideTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import provider.TextValue

@RunWith(RobolectricTestRunner::class)
// The app's own Application class is not needed to draw the screen.
@Config(application = Application::class)
class AppUpdateScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun forcedUpdateShowsItsTextsAndTheUpdateButtonSendsTheUpdateAction() {
        // The status is built with ButtonActions.UPDATE_APP as its main button, and the callback
        // is expected to receive ButtonAction.UPDATE_APP for it.
        val status = AppUpdateRequired(
            heading = TextValue("Update required"),
            message = TextValue("This version is no longer supported."),
            mainCta = ButtonActions.UPDATE_APP,
        )
        // Collects every action the screen reports. Comparing the whole list checks both which
        // action arrived and that it arrived only once.
        val actions = mutableListOf<ButtonAction>()
        // setup() brings the activity to resumed, so the empty Compose rule can find the content
        // set on it next.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ProvideTheme { AppUpdateScreen(status, dismissible = false, onAction = { actions += it }) }
        }

        compose.onNodeWithText("Update required").assertIsDisplayed()
        compose.onNodeWithText("This version is no longer supported.").assertIsDisplayed()
        compose.onNodeWithText("Update").performClick()

        assertEquals(listOf(ButtonAction.UPDATE_APP), actions)
        // Not dismissible: the prompt stays after the tap.
        compose.onNodeWithText("Update required").assertIsDisplayed()
    }
}
