package app.symptoms2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import api.EventType
import app.AppTestSupport
import app.history.HistoryRow
import app.history.HistoryStore
import app.history.HistoryStore2
import app.monitor.api.HistoryService
import app.theme.ProvideTheme
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import mvi.MviEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import stubs.server.StubServer
import symptom.SymptomStateProvider
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SymptomScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServer.start()
    private val koin get() = AppTestSupport.koin
    private val history get() = koin.get<HistoryStore>()
    private lateinit var symptoms: SymptomStateProvider
    private lateinit var historyStore: HistoryStore2
    private val sessionManager get() = koin.get<SessionManager>()

    @Before
    fun signInWithAnActiveMonitor() {
        AppTestSupport.signIn()
        AppTestSupport.registerMonitor(LocalDate.now().minusDays(1))
        symptoms = koin.get()
        historyStore = koin.get()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theWizardSendsTheEntryAndClosesWithAToast() {
        val toasts = mutableListOf<String?>()
        show { LogSymptomScreen(userId = 0L, stateProvider = symptoms, onError = { toasts += it }) }

        fillTheWizard()

        awaitMain { toasts.isNotEmpty() }
        assertEquals(listOf("Your symptoms have been logged."), toasts)
        assertEquals(listOf("Chest pain"), serverHistory().map { it.symptoms })
    }

    @Test
    fun theLogbookShowsTheEntryAndDeletesItAfterConfirmation() {
        logChestPainWhileWalking()
        show { LogbookContent(state = historyStore, stateProvider = symptoms, onEditSymptom = {}, onErrorMessage = {}) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chest pain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Walking").assertIsDisplayed()
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Delete").performClick() // the confirmation

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chest pain").fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<Any>(), serverHistory())
    }

    @Test
    fun outsideTheWearPeriodTheWizardAsksAndContinueSavesAnyway() {
        // The monitor starts tomorrow, so an entry stamped now is outside its wear period.
        AppTestSupport.registerMonitor(LocalDate.now().plusDays(1))
        val toasts = mutableListOf<String?>()
        show { LogSymptomScreen(userId = 0L, stateProvider = symptoms, onError = { toasts += it }) }

        fillTheWizard()
        awaitMain { compose.onAllNodesWithText("Outside your wear period").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Cancel").performClick() // stays on the form, nothing sent
        awaitMain { compose.onAllNodesWithText("Outside your wear period").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Save").assertIsDisplayed()
        assertEquals(emptyList<Any>(), serverHistory())

        compose.onNodeWithText("10 minutes or less").performClick()
        clickWhenEnabled("Save")
        awaitMain { compose.onAllNodesWithText("Continue").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Continue").performClick()
        awaitMain { toasts.isNotEmpty() }
        assertEquals(listOf("Chest pain"), serverHistory().map { it.symptoms })
    }

    @Test
    fun theInfoDialogOpensFromTheFirstPageAndCloses() {
        show { LogSymptomScreen(userId = 0L, stateProvider = symptoms, onError = {}) }

        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithContentDescription("Info").performClick()
        compose.onNodeWithText("About symptoms").assertIsDisplayed()
        compose.onAllNodesWithContentDescription("Close").onLast().performClick()
        compose.onNodeWithText("About symptoms").assertDoesNotExist()
    }

    @Test
    fun theLogbookMarksAnEntryTheServerRefusedAsNotSent() {
        val now = Clock.System.now().toString()
        history.save(HistoryRow(-1L, now, "A123456789", 1, "", "Fainted", EventType.SYMPTOM_LOG, true, now, 404))
        show { LogbookContent(state = historyStore, stateProvider = symptoms, onEditSymptom = {}, onErrorMessage = {}) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Fainted").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Not sent").assertIsDisplayed()
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        // ComponentActivity is not in the app's manifest, so it is built directly rather than launched.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinContext(koin) { ProvideTheme { content() } } }
    }

    private fun logChestPainWhileWalking() {
        val states = listOf(
            symptom.CreateSymptomEntry(0), symptom.SetSymptomType("Chest pain", true, false),
            symptom.SetSymptomActivity("Walking", true, false), symptom.SetSymptomDuration(1), symptom.SaveSymptomEntry,
        )
        for (intent in states) {
            symptoms.dispatch(intent)
            awaitMain { !symptoms.state.value.inProgress && symptoms.state.value.model != null }
        }
        awaitMain { symptoms.state.value.model is symptom.ExitWithMessage }
    }

    /** Past the emergency warning: chest pain while exercising, 1 minute or less, then Save. */
    private fun fillTheWizard() {
        compose.onNodeWithText("OK").performClick() // the emergency warning
        compose.onNodeWithText("Chest pain").performClick()
        clickWhenEnabled("Next")
        compose.onNodeWithText("Exercising").performClick()
        clickWhenEnabled("Next")
        compose.onNodeWithText("1 minute or less").performClick()
        clickWhenEnabled("Save")
    }

    /** The buttons wait for the store to take the choice before they turn on. */
    private fun clickWhenEnabled(text: String) {
        awaitMain { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text) and isEnabled()).performClick()
    }

    /** Runs the main looper (where the stores work) until done holds. */
    private fun awaitMain(done: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun serverHistory() = runBlocking {
        (sessionManager.callSecureApi(null, true) { koin.get<HistoryService>().getHistory(it, 1001L) } as MviEvent.Succeeded).data.history
    }
}
