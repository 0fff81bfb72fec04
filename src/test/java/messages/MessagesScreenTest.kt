/*
 * Renders MessagesScreen in a bare ComponentActivity with a MessageFeature whose state is set by
 * hand, so no server or dispatch is involved. The test checks that both subjects are shown, read
 * or not. Replacing state.value with an empty bundle then makes the same composition show the
 * empty-state text, without setting the content again.
 */
package messages

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.theme.ProvideTheme
import kotlinx.datetime.Instant
import message.MessageBundle
import message.MessageDetails
import message.MessageFeature
import message.MessageStateMapper
import mvi.MviState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: no Koin graph is needed here
class MessagesScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listShowsTheSubjectsAndAnEmptyListShowsTheEmptyState() {
        // Built directly; only its state flow is used, fed through MessageStateMapper below.
        val feature = MessageFeature()
        val sent = Instant.parse("2024-05-01T10:15:30Z")
        // One unread and one read message, so that showing the subject does not depend on the read
        // flag.
        feature.state.value = MviState(MessageStateMapper(MessageBundle(listOf(
            MessageDetails("1", "Welcome, Demo", "Your account is ready.", sent, isRead = false),
            MessageDetails("2", "Logging your symptoms", "Press the button.", sent, isRead = true),
        ))))
        // ComponentActivity is not in the app's manifest, so it is built directly rather than launched.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProvideTheme { MessagesScreen(feature, onMessageClicked = {}) } }

        compose.onNodeWithText("Welcome, Demo").assertIsDisplayed()
        compose.onNodeWithText("Logging your symptoms").assertIsDisplayed()

        // A new state value; the screen reads feature.state, so it recomposes and shows the empty
        // state.
        feature.state.value = MviState(MessageStateMapper(MessageBundle(emptyList())))

        compose.onNodeWithText("You have no messages yet.").assertIsDisplayed()
    }
}
