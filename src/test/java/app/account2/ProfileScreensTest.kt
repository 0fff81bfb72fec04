/*
 * Signs in the demo patient before each test, then shows one profile-area screen in a
 * ComponentActivity under this test's Koin. Each test drives the screen and checks the result on
 * screen and, where it matters, on the server through SessionManager.callSecureApi. The server is
 * started when the instance is built, because signIn in @Before already sends LogIn to it. waitFor
 * idles both the main looper and Compose, so store work, server replies and recomposition all
 * advance between checks.
 */
package app.account2

import account.AccountStore
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.AppTestSupport
import app.di.AppSettings
import app.monitor.api.PatientService
import app.monitor.api.ProfileService
import app.monitor.api.SessionService
import app.profile.ProfileCache
import app.profile.ProfileFeature
import app.theme.ProvideTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.compose.KoinContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import stubs.server.StubServer

/** The profile screens on the account and profile stores, signed in as the demo patient. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer.start()
    private lateinit var koin: Koin
    /**
     * The AccountStore that signIn logged in; screens are given this instance so they work on its
     * logged-in state.
     */
    private lateinit var store: AccountStore

    @Before
    fun signIn() {
        store = AppTestSupport.signIn()
        // Read after signIn, because signIn is what starts the graph through online().
        koin = AppTestSupport.koin
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun show(content: @Composable () -> Unit) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // KoinContext hands the compositions this test's Koin rather than whichever one Compose
        // met first.
        activity.setContent { KoinContext(koin) { ProvideTheme(content = content) } }
    }

    /** Runs the main looper (store and network replies) and the UI until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // The looper is idled first so store and network replies land; waitForIdle then lets
            // the UI recompose before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            // On timeout, the failure message includes the whole semantics tree, which shows what
            // was on screen.
            check(System.currentTimeMillis() < end) { "timed out: " + compose.onRoot().printToString() }
            Thread.sleep(20)
        }
    }

    private fun waitForText(text: String) =
        waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun profileShowsThePatientsNameAndLogOutEndsTheSession() {
        var loggedOut = false
        show { ProfileSettingsScreen(viewModel = ProfileFeature(), accountStore = store, onLogout = { loggedOut = true }) }

        // The name comes from the signed-in patient's server profile, so this waits for the
        // profile to load.
        waitForText("Demo Patient")
        // Log out may sit below the visible area; the scrollable container is scrolled until the
        // button is composed.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Log out"))
        compose.onNodeWithText("Log out").performClick()

        waitFor { loggedOut }
        // Logging out must remove the stored auth token, not only call the callback.
        assertNull(koin.get<AppSettings>().getString(AppSettings.AuthToken))
    }

    @Test
    fun aboutMeSavesTheNewFirstNameOnTheServerAndReportsIt() {
        var message: String? = null
        show {
            ViewAccountScreen(profileFeature = ProfileFeature(), accountStore = store, onBackPressed = {},
                    onGetResearchConsent = {}, onAccountUpdated = { message = it })
        }

        // Waits for the editable first-name field to hold the loaded "Demo" before editing it.
        waitFor { compose.onAllNodes(hasText("Demo") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Replacement swaps out the whole text, whereas typing would append to "Demo".
        compose.onNode(hasText("Demo") and hasSetTextAction()).performTextReplacement("Grace")
        compose.onNodeWithText("Save").performClick()

        waitFor { message != null }
        assertEquals("Your account was updated.", message)
        // The profile is read back from the server, not the cache, so the save is proven to have
        // reached it; the id comes from the cached profile.
        val onServer = runBlocking {
            val sessions = koin.get<SessionManager>()
            val id = koin.get<ProfileCache>().get()!!.id
            sessions.callSecureApi(null, true) { token -> ProfileService(koin.get()).getProfile(token, id) }
        }
        // The cast throws if the call returned anything but Succeeded, which fails the test.
        assertEquals("Grace", (onServer as mvi.MviEvent.Succeeded).data.patientProfile?.firstName)
    }

    @Test
    fun changePasswordRefusesAWrongCurrentPasswordAndChangesItWithTheRightOne() {
        var changed: String? = null
        // AccountScreen reports its outcomes through onError; in this test the success text
        // arrives there too.
        show { AccountScreen(accountStore = store, onError = { changed = it }) }
        // Fields are taken by tree order: current password, new password, confirmation.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Wrong-password1")
        fields[1].performTextReplacement("NewPassword2")
        fields[2].performTextReplacement("NewPassword2")
        compose.onNode(hasText("Change password") and hasClickAction()).performClick()

        waitForText("The current password is not correct.")

        // Only the current password is corrected; the new password and its confirmation keep their
        // earlier values.
        fields[0].performTextReplacement("Password1")
        compose.onNode(hasText("Change password") and hasClickAction()).performClick()

        waitFor { changed != null }
        assertEquals("Your password was changed.", changed)
        // A successful change must also update the password the app stores.
        assertEquals("NewPassword2", koin.get<AppSettings>().getString(AppSettings.Password))
    }

    /**
     * Runs a server call with a session token and returns its data; any event other than Succeeded
     * throws ClassCastException.
     */
    private fun <T> onServer(call: suspend (String) -> T): T = runBlocking {
        (koin.get<SessionManager>().callSecureApi(null, true) { token -> call(token) } as mvi.MviEvent.Succeeded).data
    }

    @Test
    fun deleteAccountGoesFromConfirmationAndWarningToCompletedAndSignIn() {
        var signIn = false
        show {
            val nav = rememberNavController()
            // remember keeps one builder across recompositions; the second callback is the one
            // that flips signIn.
            NavHost(nav, NavRoutes.ACCOUNT_CONFIRMATION, builder = remember { NavGraphBuilderLambda({}, { signIn = true }, nav) })
        }
        compose.onNodeWithText("Continue").performClick()
        waitForText("Delete my account")
        compose.onNodeWithText("Delete my account").performClick()

        waitForText("Your account has been deleted")
        compose.onNodeWithText("OK").performClick()
        waitFor { signIn }
        // After deletion, the auth token and the cached profile must both be gone.
        assertNull(koin.get<AppSettings>().getString(AppSettings.AuthToken))
        assertNull(koin.get<ProfileCache>().get())
        // runCatching counts a thrown error as a failed login, so the check passes whether login
        // throws or returns no token.
        val login = runCatching { runBlocking { SessionService(koin.get()).login("patient@app.example", "Password1") } }
        assertNull(login.getOrNull()?.sessionToken)
    }

    @Test
    fun researchConsentIsGrantedOnTheOptInPageAndWithdrawnInTheOptOutDialog() {
        // Reads consent from the server for patient 1001 each time it is called, so each assertion
        // sees the current server value.
        val consent = { onServer { ProfileService(koin.get()).getProfile(it, 1001L) }.patientProfile?.researchConsent }
        // Compose state: setting it recomposes show()'s content, which swaps the opt-in page for
        // the account screen.
        var optedIn by mutableStateOf(false)
        show {
            if (!optedIn) ServiceScreen(onClose = { optedIn = true })
            else ViewAccountScreen(profileFeature = ProfileFeature(), accountStore = store, onBackPressed = {},
                    onGetResearchConsent = {}, onAccountUpdated = {})
        }
        compose.onNodeWithText("Accept").performClick()
        waitForText("Thank you for taking part")
        // Accepting must already have stored consent on the server when the thank-you page shows.
        assertEquals(true, consent())

        compose.onNodeWithText("Done").performClick()
        waitForText("You take part in user research.")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Stop taking part"))
        compose.onNodeWithText("Stop taking part").performClick()
        waitForText("Do you want to stop taking part in user research?")
        // The page button and the dialog button carry the same text; this takes the last match,
        // which the test treats as the dialog's button.
        compose.onAllNodes(hasText("Stop taking part") and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        waitForText("Take part") // the profile reloads with consent withdrawn
        assertEquals(false, consent())
    }

    @Test
    fun myMonitorShowsTheCurrentMonitorWithItsStartDateAndThePreviousOnes() {
        // Two days ago; the first monitor started 20 days before that, and the second is then set
        // active in its place.
        val start = LocalDate.now().minusDays(2)
        onServer { PatientService(koin.get()).setActiveMonitor(1001L, it, "A123456789", start.minusDays(20).toString()) }
        onServer { PatientService(koin.get()).setActiveMonitor(1001L, it, "A234567890", start.toString()) }
        show { ViewMonitorScreen(accountStore = store, serialNumber = null, onBackPressed = {}, onEditStartDate = {}) }

        waitForText("A234567890")
        // Expects the start date in the default locale's SHORT format, as the screen shows it.
        compose.onNodeWithText(start.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))).assertExists()
        // Previous monitors are listed below the current one, so the list is scrolled until
        // A123456789 is composed.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("A123456789"))
        compose.onNodeWithText("Previous monitors").assertExists()
        assertTrue(compose.onAllNodesWithText("A123456789").fetchSemanticsNodes().isNotEmpty())
    }
}
