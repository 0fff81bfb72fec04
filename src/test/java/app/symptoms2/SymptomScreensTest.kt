/*
 * Drives the symptom-logging flows end to end in AppActivity under Robolectric, with a StubServer
 * answering the app's API calls. Before each test the user is signed in and a monitor is
 * registered with yesterday's start date. Each test starts the activity through
 * AppTestSupport.startApp and taps Compose nodes found by text or content description. It then
 * reads the server's copy of the history, through HistoryService via SessionManager.callSecureApi,
 * to check what actually arrived. click, clickWhenEnabled and waitForText each poll for up to 20
 * seconds, and waitForText idles the main looper on every round. stop() takes down the activity,
 * then Koin, then the server, in that order.
 */
package app.symptoms2

import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import api.EventType
import api.Symptom
import app.AppTestSupport
import app.di.AppSettings
import app.history.HistoryRow
import app.history.HistoryStore
import app.monitor.api.ApiClient
import app.monitor.api.HistoryService
import app.monitor.api.SymptomService
import app.stubs.ShadowReviewManagerFactory
import com.brisatro.myzio.android.AppActivity
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import mvi.MviEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import session.SessionManager
import stubs.server.StubServer
import java.time.LocalDate

/** The symptom jobs from home, in AppActivity as the app joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi") // a phone's screen, as the start runner's
class SymptomScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServer.start()
    /**
     * A getter, not a stored value: every access reads AppTestSupport.koin again, so it always
     * sees the graph that is current when it is used.
     */
    private val koin get() = AppTestSupport.koin
    private val history get() = koin.get<HistoryStore>()
    private val sessionManager get() = koin.get<SessionManager>()

    /**
     * Because the monitor starts yesterday, an entry stamped now falls inside its wear period. The
     * wear-period test calls registerMonitor again with tomorrow's date to move outside it.
     */
    @Before
    fun signInWithAnActiveMonitor() {
        AppTestSupport.signIn()
        AppTestSupport.registerMonitor(LocalDate.now().minusDays(1))
    }

    /**
     * startApp sets this so stop() can take the activity down. If a test never starts the app it
     * stays null, and the ?. chain in stop() does nothing.
     */
    private var app: ActivityController<AppActivity>? = null

    private fun startApp() = AppTestSupport.startApp(compose).also { app = it }

    @After
    fun stop() {
        // The activity is taken through pause, stop and destroy while Koin is still running.
        // Idling the looper then runs anything those callbacks posted before the graph is stopped.
        app?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        server.stop()
    }

    @Test
    fun aSymptomLoggedFromHomeIsSentAndListedInMyLog() {
        startApp()
        click("Log Symptoms")
        click("OK") // the emergency warning
        compose.onNodeWithContentDescription("Info").performClick()
        waitForText("About symptoms")
        // While the About sheet is open, more than one node is described as Close; onLast picks
        // the one drawn last.
        compose.onAllNodesWithContentDescription("Close").onLast().performClick()
        click("Chest pain")
        compose.onNodeWithContentDescription("Close").performClick() // leaving with a change asks first
        waitForText("Exit?")
        click("Cancel")
        clickWhenEnabled("Next")
        click("Exercising")
        clickWhenEnabled("Next")
        click(LocalDate.now().format(SYMPTOM_DATE_FORMAT)) // the date picker; OK keeps today
        click("OK")
        click("1 minute or less")
        clickWhenEnabled("Save")

        waitForText("Your symptoms have been logged.")
        click("My Log")
        waitForText("Exercising")
        // serverHistory reads the server's own list, so this shows the entry was sent, not only
        // listed from local storage.
        assertEquals(listOf("Chest pain"), serverHistory().map { it.symptoms })
    }

    @Test
    fun outsideTheWearPeriodCancelKeepsTheFormAndContinueSaves() {
        // The monitor starts tomorrow, so an entry stamped now is outside its wear period.
        AppTestSupport.registerMonitor(LocalDate.now().plusDays(1))
        startApp()
        fillTheWizard()
        waitForText("Outside your wear period")

        // Cancel on the wear-period warning sends nothing but keeps the form open, so Save can be
        // pressed again.
        click("Cancel")
        assertEquals(emptyList<Any>(), serverHistory())
        clickWhenEnabled("Save") // asked again
        waitForText("Outside your wear period")
        click("Continue")
        waitForText("Your symptoms have been logged.")
        assertEquals(listOf("Chest pain"), serverHistory().map { it.symptoms })
    }

    @Test
    fun anEntryEditedFromMyLogIsSavedOnTheServer() {
        startApp()
        fillTheWizard()
        waitForText("Your symptoms have been logged.")
        click("My Log")
        waitForText("Exercising")

        // Only the activity and the duration change here. The server returns the activities joined
        // with a comma and a space, so Exercising plus Walking reads "Exercising, Walking".
        compose.onNodeWithContentDescription("Edit").performClick()
        clickWhenEnabled("Next")
        click("Walking")
        clickWhenEnabled("Next")
        click("More than 1 hour")
        clickWhenEnabled("Save")

        waitForText("Your changes have been saved.")
        waitForText("More than 1 hour")
        assertEquals(listOf("Exercising, Walking"), serverHistory().map { it.activities })
    }

    @Test
    fun anEntryDeletedFromMyLogIsGoneAfterTheConfirmation() {
        startApp()
        fillTheWizard()
        click("My Log")
        waitForText("Exercising")

        compose.onNodeWithContentDescription("Delete").performClick()
        // Once the dialog is open, the Delete text can match more than one node, so the last match
        // is tapped.
        compose.onAllNodes(hasText("Delete")).onLast().performClick() // the confirmation

        waitForText("The entry has been deleted.")
        // The test waits until no Exercising node is left in My Log, not just for the message,
        // before it checks the server.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Exercising")).fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<Any>(), serverHistory())
    }

    @Test
    fun myLogShowsWhatTheServerHoldsWithTheCountsAndPullingRefreshesIt() {
        // A symptom and a button press are put on the server before the app starts, so My Log's
        // first load shows both kinds of entry with their labels. The admin call uses the app's
        // own HttpClient from Koin.
        addOnTheServer("Racing heart")
        runBlocking { koin.get<HttpClient>().post("https://${ApiClient.host}/admin/button_press?serialNumber=A123456789") }
        startApp()
        click("My Log")
        waitForText("Racing heart")
        compose.onNodeWithText("button press").assertExists()

        addOnTheServer("Fainted") // from another phone
        // A downward swipe on the scrollable list is the pull-to-refresh that reloads the log from
        // the server.
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitForText("Fainted")
        compose.onNodeWithText("symptoms").assertExists()
    }

    @Test
    fun anEntrySavedOfflineWaitsAndIsSentWhenTheNetworkComesBack() {
        // startApp returns the ActivityController; get() gives the activity that
        // AppTestSupport.network uses to switch connectivity off and on.
        val app = startApp().get()
        AppTestSupport.network(app, up = false)
        fillTheWizard()
        click("My Log")
        // An entry saved while offline is listed locally as waiting, and the server still has
        // nothing.
        waitForText("Waiting to send")
        compose.onNodeWithText("You are offline. Your log may not be up to date.").assertExists()
        assertEquals(emptyList<Any>(), serverHistory())

        AppTestSupport.network(app, up = true)
        // When the network returns, the pending entry goes out with no tap. The wait ends once no
        // row reads Waiting to send.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Waiting to send")).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("Chest pain"), serverHistory().map { it.symptoms })
    }

    @Test
    fun theSecondLoggedSymptomAsksPlayForItsReview() {
        // launched is a static counter shared by every test in the process, so the test compares
        // it with its value at the start rather than with zero.
        val before = ShadowReviewManagerFactory.launched
        startApp()
        fillTheWizard()
        waitForText("Your symptoms have been logged.")
        // The first logged symptom must not launch a review flow.
        assertEquals(before, ShadowReviewManagerFactory.launched)

        fillTheWizard()
        // The review flow starts asynchronously after the second save, so the wait idles the
        // looper itself until the counter moves.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowReviewManagerFactory.launched > before }
        assertEquals(1, koin.get<AppSettings>().getInt(AppSettings.AppReviewCount))
    }

    @Test
    fun logOutWithAnEntryNotSentAsksFirst() {
        val now = Clock.System.now().toString()
        // This row is written straight into the local HistoryStore and never reaches the server,
        // so logging out finds an entry that was not sent.
        history.save(HistoryRow(-1L, now, "A123456789", 1, "", "Fainted", EventType.SYMPTOM_LOG, true, now))
        startApp()
        click("DP")
        // Log out is further down the scrollable screen, so the list is scrolled to it before the
        // tap.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Log out"))
        click("Log out")

        waitForText("Symptom logs not sent yet")
        // The dialog repeats the Log out text, and onLast taps its button. Forgot password?
        // appearing shows the sign-in screen was reached.
        compose.onAllNodes(hasText("Log out")).onLast().performClick()
        waitForText("Forgot password?")
    }

    @Test
    fun myLogMarksAnEntryTheServerRefusedAsNotSent() {
        val now = Clock.System.now().toString()
        // The same kind of local row as above, but with a trailing 404. My Log lists this row as
        // Not sent.
        history.save(HistoryRow(-1L, now, "A123456789", 1, "", "Fainted", EventType.SYMPTOM_LOG, true, now, 404))
        startApp()
        click("My Log")
        waitForText("Not sent")
    }

    /** From home's button, past the emergency warning: chest pain while exercising, 1 minute or less, then Save. */
    private fun fillTheWizard() {
        click("Log Symptoms")
        click("OK")
        click("Chest pain")
        clickWhenEnabled("Next")
        click("Exercising")
        clickWhenEnabled("Next")
        click("1 minute or less")
        clickWhenEnabled("Save")
    }

    /**
     * Waits for the text, then taps its first match, so a label shown on several nodes always gets
     * its first one.
     */
    private fun click(text: String) {
        waitForText(text)
        compose.onAllNodes(hasText(text)).onFirst().performClick()
    }

    /** The buttons wait for the store to take the choice before they turn on. */
    private fun clickWhenEnabled(text: String) {
        // Polls for an enabled node with the text. A plain click could tap the button while it is
        // still disabled.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // onNode requires exactly one enabled node with this text, or the test fails.
        compose.onNode(hasText(text) and isEnabled()).performClick()
    }

    /**
     * Each round idles the main looper first; otherwise work posted to it would not run while the
     * test waits for the UI to change.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Posts a symptom straight to the server under the signed-in session's token, without the UI.
     * It uses the same 1001L that serverHistory reads.
     */
    private fun addOnTheServer(symptoms: String) = runBlocking {
        sessionManager.callSecureApi(null, true) { token ->
            koin.get<SymptomService>().addSymptom(1001L, Symptom(symptoms = symptoms, symptomDatetime = Clock.System.now().toString()), token)
        }
    }

    /**
     * The cast to MviEvent.Succeeded throws if the history call failed, which fails the test
     * instead of returning a wrong list.
     */
    private fun serverHistory() = runBlocking {
        (sessionManager.callSecureApi(null, true) { koin.get<HistoryService>().getHistory(it, 1001L) } as MviEvent.Succeeded).data.history
    }
}
