package app.main

import android.app.Application
import android.content.Context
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
import androidx.test.core.app.ApplicationProvider
import account.AccountStore
import api.Profile
import app.dashboard.DashboardIntentHandler
import app.dashboard.DashboardRepository
import app.dashboard.DashboardStore
import app.dashboard.DefaultAction
import app.di.AppSettings
import app.di.BiometricAuthDefinition
import app.di.BiometricsManager
import app.di.BiometricsManagerDefinition
import app.di.ConnectionListener
import app.di.ConnectionStatusProvider
import app.di.ConnectivityMonitor
import app.di.Database
import app.di.DatabaseFactory
import app.di.EncryptedDatabaseDefinition
import app.di.KeyDerivation
import app.di.KeyManager
import app.di.Navigator
import app.di.SymptomPromptChecker
import app.history.HistoryStore
import app.routes.WebPaths
import app.di.NotificationScheduler
import app.di.SecurePreferencesDefinition
import app.logging.Logger2
import app.monitor.api.ApiClient
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.DashboardService
import app.monitor.api.MessageService
import app.monitor.api.PatientService
import app.monitor.api.ProfileService
import app.monitor.api.Requester
import app.monitor.api.SessionService
import app.profile.ProfileCache
import app.profile.ProfileFeature
import app.profile.ProfileReducer
import app.profile.ProfileRepository
import app.profile.ProfileStore
import app.stubs.InMemoryAndroidKeyStore
import app.theme.ProvideTheme
import com.brisatro.myzio.android.common.NoOpAnalytics
import com.squareup.sqldelight.db.SqlDriver
import common.AppInfo
import home.HomeGraphBuilder
import home.HomeRoute
import home.HomeTab
import kotlinx.coroutines.runBlocking
import message.MessageExecutor
import message.MessageFeature
import message.MessageRepository
import kotlinx.datetime.Clock
import mvi.MviEvent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.SessionManager
import stubs.server.StubServer
import tab.tabRoute
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own Application class is not in the build yet
class HomeScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServer.start()
    private lateinit var koin: Koin
    private lateinit var cache: ProfileCache

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /** The home stores, built from the app's classes against the stand-in server, for the demo patient. */
    private fun startStores() {
        InMemoryAndroidKeyStore.install()
        val context: Context = ApplicationProvider.getApplicationContext()
        val client by lazy { ApiClient(AppInfo(), Logger2.Default).client }
        koin = startKoin {
            modules(module {
                single<Context> { context }
                single(definition = SecurePreferencesDefinition)
                single<KeyManager> { KeyDerivation(get<AppSettings>(), Logger2.Default) }
                single<SqlDriver>(definition = EncryptedDatabaseDefinition)
                single(definition = DatabaseFactory)
                single<Navigator> { NoOpAnalytics() }
                single(definition = BiometricAuthDefinition)
                single<BiometricsManager>(definition = BiometricsManagerDefinition)
                single { ProfileCache(ProfileStore(get<Database>()), Logger2.Default) }
                single { SessionManager(SessionService(client), get(), get(), Logger2.Default) }
                single {
                    val connection = ConnectionStatusProvider(ConnectivityMonitor(context), ConnectionListener { }, Logger2.Default)
                    ConnectionGatedApi(connection.apply { connected = true }, get(), Logger2.Default)
                } bind Requester::class
                single { ProfileReducer(ProfileRepository(ProfileService(client), get(), get(), get(), get(), AppInfo())) }
                single { MessageExecutor(MessageRepository(MessageService(client), get(), get(), Logger2.Default)) }
                single { DashboardIntentHandler(DashboardRepository(DashboardService(client), get(), get(), Logger2.Default)) }
                single { ProfileFeature() }
                single { MessageFeature() }
                single { DashboardStore() }
                single { AccountStore() }
                single { NotificationScheduler(get(), get()) }
                single { SymptomPromptChecker(get(), HistoryStore(get()), get(), AppInfo()) }
            })
        }.koin
        val settings = koin.get<AppSettings>()
        settings.putString(AppSettings.Password, "Password1")
        settings.putLong(AppSettings.NotificationsPromptTime, Long.MAX_VALUE) // the notification prompt is not asked for here
        cache = koin.get()
        cache.set(Profile(id = 1001L, username = "patient@app.example", firstName = "Demo", lastName = "Patient"))
    }

    /** Registered three days ago for a 14-day wear (A123456789 is a ZIO_AT), as the register flow does. */
    private fun registerMonitor() = runBlocking {
        val event = koin.get<SessionManager>().callSecureApi(null, true) { token ->
            PatientService(ApiClient(AppInfo(), Logger2.Default).client)
                .setActiveMonitor(1001L, token, "A123456789", LocalDate.now().minusDays(3).toString())
        }
        cache.set((event as MviEvent.Succeeded).data.patientProfile)
    }

    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithTextCount(text) > 0
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    @Test
    fun homeShellShowsTheTabsTheUnreadBadgeAndTheMessagesTab() {
        startStores()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(koin) { ProvideTheme {
                val navController = rememberNavController()
                NavHost(navController, startDestination = HomeRoute.screen.route) {
                    navigation(
                        startDestination = tabRoute(HomeTab.HOME),
                        route = HomeRoute.screen.route,
                        builder = HomeGraphBuilder(navController) {},
                    )
                }
            } }
        }

        listOf("Home", "My Log", "Messages", "Help").forEach { compose.onNodeWithText(it).assertExists() }
        // Two unread messages on the server: the messages tab carries the count.
        waitForText("2")
        compose.onNodeWithText("Messages").performClick()
        waitForText("Welcome, Demo")
        compose.onNodeWithText("Logging your symptoms").assertExists()
    }

    @Test
    fun dashboardAsksToRegisterAMonitorThenCountsTheDaysToGo() {
        startStores()
        val store = koin.get<DashboardStore>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(koin) { ProvideTheme {
                HomeContent(
                    onRegisterMonitor = {}, onReturnMonitor = {}, onTrackPackage = {},
                    onShowTipDetails = {}, onShowVideoDetails = {}, onGetResearchConsent = {},
                )
            } }
        }

        waitForText("Register your monitor to add it to your account.")

        registerMonitor()
        store.dispatch(DefaultAction.INSTANCE)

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
                    composable(TipDetailsRoute.route, TipDetailsRoute.arguments) { TipDetailsNavDestination(nav, it) }
                    composable(WebPaths.Settings) { Text("Settings") }
                }
            } }
        }
        val fellOff = TipDetailsRoute.route.replace("{type}", "FELL_OFF")

        compose.runOnUiThread { nav.navigate(fellOff) }
        waitForText("Got it")
        compose.onNodeWithText("Got it").performClick()
        compose.waitUntil(20_000) { nav.currentDestination?.route == "start" }

        compose.runOnUiThread { nav.navigate(fellOff) }
        waitForText("Contact support")
        compose.onNodeWithText("Contact support").performClick()
        waitForText("Settings")
    }

    @Test
    fun reviewIsAskedADayAfterRegistrationAtMostTwiceAndADayApart() {
        startStores()
        val settings = koin.get<AppSettings>()
        val checker = koin.get<SymptomPromptChecker>()
        assertFalse(checker.needsPrompt()) // no registration time

        cache.set(Profile(id = 1001L, username = "patient@app.example", registrationDateTime = "2024-01-02T03:04:05Z"))
        assertTrue(checker.needsPrompt())

        settings.putLong(AppSettings.AppReviewTime, Clock.System.now().epochSeconds)
        assertFalse(checker.needsPrompt())

        settings.putLong(AppSettings.AppReviewTime, 1L)
        settings.putInt(AppSettings.AppReviewCount, 2)
        assertFalse(checker.needsPrompt())
    }
}
