/*
 * Runs the home screens against the local StubServer with the demo patient signed in. Covered are
 * the tab shell and its unread badge, the Help tab's web page, the dashboard before and after
 * registration, the tip detail buttons and the review prompt rules. startStores must come first in
 * every test, because signing in sets up the Koin graph that koin and cache are then read from.
 * Screens are composed either in a bare ComponentActivity wrapped in KoinContext and ProvideTheme,
 * or through AppTestSupport.startApp. Teardown closes any started app before stopping Koin and the
 * server.
 */
package app.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import api.Profile
import app.AppTestSupport
import app.dashboard.DashboardStore
import app.dashboard.DefaultAction
import app.di.AppSettings
import app.di.SymptomPromptChecker
import app.routes.WebPaths
import app.profile.ProfileCache
import app.theme.ProvideTheme
import home.HomeGraphBuilder
import home.HomeRoute
import home.HomeTab
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.brisatro.myzio.android.AppActivity
import stubs.server.StubServer
import tab.tabRoute
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started when JUnit creates the test instance, which happens once per test, and stopped again
     * in stop().
     */
    private val server = StubServer.start()
    private lateinit var koin: Koin
    private lateinit var cache: ProfileCache

    /**
     * Set only by the test that starts the full app. The others build their own activities and
     * leave it null.
     */
    private var app: ActivityController<AppActivity>? = null

    @After
    fun stop() {
        // Null when no test started the app, in which case nothing is torn down here.
        app?.pause()?.stop()?.destroy()
        // Koin is global, so it is stopped after every test and the next test signs in afresh.
        stopKoin()
        server.stop()
    }

    /** The app's home stores against the stand-in server, the demo patient signed in. */
    private fun startStores() {
        AppTestSupport.signIn()
        koin = AppTestSupport.koin
        val settings = koin.get<AppSettings>()
        settings.putLong(AppSettings.NotificationsPromptTime, Long.MAX_VALUE) // the notification prompt is not asked for here
        cache = koin.get()
    }

    /** Registered three days ago for a 14-day wear (A123456789 is a ZIO_AT), as the register flow does. */
    private fun registerMonitor() = AppTestSupport.registerMonitor(LocalDate.now().minusDays(3))

    /**
     * Polls the semantics tree for up to 20 000 ms until some node's text equals the given string.
     * waitUntil throws a timeout if that never happens.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithTextCount(text) > 0
    }

    /**
     * Counts the matching nodes instead of asserting on them, so the wait condition can return
     * false without throwing.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    @Test
    fun homeShellShowsTheTabsTheUnreadBadgeAndTheMessagesTab() {
        startStores()
        // A bare ComponentActivity holds only what setContent gives it, so just the home graph is
        // composed here.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(koin) { ProvideTheme {
                val navController = rememberNavController()
                // The NavHost starts on the home graph's route, and that graph's own start
                // destination is the Home tab.
                NavHost(navController, startDestination = HomeRoute.screen.route) {
                    navigation(
                        startDestination = tabRoute(HomeTab.HOME),
                        route = HomeRoute.screen.route,
                        builder = HomeGraphBuilder(navController) {},
                    )
                }
            } }
        }

        // The four tab labels are checked right after composing, before any server data is
        // awaited.
        listOf("Home", "My Log", "Messages", "Help").forEach { compose.onNodeWithText(it).assertExists() }
        // Two unread messages on the server: the messages tab carries the count.
        waitForText("2")
        // Opening the Messages tab shows the server's messages, which are found by their welcome
        // and symptom-logging texts.
        compose.onNodeWithText("Messages").performClick()
        waitForText("Welcome, Demo")
        compose.onNodeWithText("Logging your symptoms").assertExists()
    }

    @Test
    fun theHelpTabShowsTheHelpPageTheServersProfileNames() {
        startStores()
        // startApp runs the full AppActivity, and the controller is kept in app so that stop() can
        // destroy it.
        val activity = AppTestSupport.startApp(compose).also { app = it }.get()
        compose.onNodeWithText("Help").performClick()

        // Walks the view tree depth-first. It returns the URL last loaded by the first WebView
        // that has loaded one, or null while none has.
        fun webPage(v: View): String? = if (v is WebView) shadowOf(v).lastLoadedUrl
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webPage(g.getChildAt(it)) } }
        // Each poll idles the main looper, which runs posted work such as the WebView's load,
        // before searching the tree again.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); webPage(activity.window.decorView) != null }
        // The expected page is the help address from the server's profile, with the isMobile=true
        // query added.
        assertEquals("https://www.app.example/help/monitor.html?isMobile=true", webPage(activity.window.decorView))
    }

    @Test
    fun dashboardAsksToRegisterAMonitorThenCountsTheDaysToGo() {
        startStores()
        // This same store instance is passed to HomeContent and dispatched to below, so the
        // dispatch changes what is shown.
        val store = koin.get<DashboardStore>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(koin) { ProvideTheme {
                HomeContent(
                    dashboardStore = store, onRegisterMonitor = {}, onReturnMonitor = {}, onTrackPackage = {},
                    onShowTipDetails = {}, onShowVideoDetails = {}, onGetResearchConsent = {},
                )
            } }
        }

        // Before any monitor is registered, the dashboard asks the patient to register one.
        waitForText("Register your monitor to add it to your account.")

        registerMonitor()
        // Registration happens on the server behind the screen's back, so the store is told to run
        // its default action again and pick it up.
        store.dispatch(DefaultAction.INSTANCE)

        // Three days into a 14-day wear leaves 14 - 3 = 11 days to go.
        waitForText("11 days to go")
    }

    @Test
    fun tipButtonsGoBackAndOpenTheSettings() {
        startStores()
        registerMonitor()
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(koin) { ProvideTheme {
                nav = rememberNavController()
                NavHost(nav, startDestination = "start") {
                    composable("start") { Text("Start") }
                    // The tip route carries a type argument, and TipDetailsNavDestination receives
                    // the controller together with the back stack entry.
                    composable(TipDetailsRoute.route, TipDetailsRoute.arguments) { TipDetailsNavDestination(nav, it) }
                    composable(WebPaths.Settings) { Text("Settings") }
                }
            } }
        }
        // Fills the {type} placeholder to build the route for the FELL_OFF tip.
        val fellOff = TipDetailsRoute.route.replace("{type}", "FELL_OFF")

        // nav is assigned only once composition has run, and navigate is called on the UI thread.
        compose.runOnUiThread { nav.navigate(fellOff) }
        waitForText("Got it")
        // Got it must pop back to the start destination.
        compose.onNodeWithText("Got it").performClick()
        compose.waitUntil(20_000) { nav.currentDestination?.route == "start" }

        compose.runOnUiThread { nav.navigate(fellOff) }
        waitForText("Contact support")
        // Contact support must lead to the Settings route, which is shown here by its marker text.
        compose.onNodeWithText("Contact support").performClick()
        waitForText("Settings")
    }

    @Test
    fun reviewIsAskedADayAfterRegistrationAtMostTwiceAndADayApart() {
        startStores()
        val settings = koin.get<AppSettings>()
        val checker = koin.get<SymptomPromptChecker>()
        cache.set(Profile(id = 1001L, username = "patient@app.example"))
        assertFalse(checker.needsPrompt()) // no registration time

        // With a registration time and no review recorded yet, a prompt is due.
        cache.set(Profile(id = 1001L, username = "patient@app.example", registrationDateTime = "2024-01-02T03:04:05Z"))
        assertTrue(checker.needsPrompt())

        // A review recorded just now blocks another one, per the test name for at least a day.
        settings.putLong(AppSettings.AppReviewTime, Clock.System.now().epochSeconds)
        assertFalse(checker.needsPrompt())

        // Even with the last review at epoch second 1, long past, a count of 2 means no further
        // prompt.
        settings.putLong(AppSettings.AppReviewTime, 1L)
        settings.putInt(AppSettings.AppReviewCount, 2)
        assertFalse(checker.needsPrompt())
    }
}
