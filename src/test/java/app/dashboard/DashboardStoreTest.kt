package app.dashboard

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.ActionType
import api.AlertType
import api.FlowStep
import api.Profile
import app.core.DashboardModel
import app.di.AppSettings
import app.di.ConnectionListener
import app.di.ConnectionStatusProvider
import app.di.ConnectivityMonitor
import app.di.Database
import app.di.DatabaseFactory
import app.di.EncryptedDatabaseDefinition
import app.di.KeyDerivation
import app.di.KeyManager
import app.di.MonitorAction
import app.di.SecurePreferencesDefinition
import app.logging.Logger2
import app.monitor.api.ApiClient
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.DashboardService
import app.monitor.api.PatientService
import app.monitor.api.SessionService
import app.profile.ProfileCache
import app.profile.ProfileStore
import app.stubs.InMemoryAndroidKeyStore
import com.squareup.sqldelight.db.SqlDriver
import common.AppInfo
import kotlinx.coroutines.runBlocking
import mvi.MviState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionManager
import stubs.server.StubServer
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own Application class is not in the build yet
class DashboardStoreTest {
    private val server = StubServer.start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun dashboardFollowsTheMonitorAndShowsNoConnectionWhenOffline() {
        InMemoryAndroidKeyStore.install()
        val koin = startKoin {
            modules(module {
                single<Context> { ApplicationProvider.getApplicationContext() }
                single(definition = SecurePreferencesDefinition)
                single<KeyManager> { KeyDerivation(get<AppSettings>(), Logger2.Default) }
                single<SqlDriver>(definition = EncryptedDatabaseDefinition)
                single(definition = DatabaseFactory)
            })
        }.koin
        val settings = koin.get<AppSettings>()
        settings.putString(AppSettings.AuthToken, "stale-token")
        settings.putString(AppSettings.Password, "Password1")
        val profileCache = ProfileCache(ProfileStore(koin.get<Database>()), Logger2.Default)
        profileCache.set(Profile(id = 1001L, username = "patient@app.example", firstName = "Demo"))
        val client = ApiClient(AppInfo(), Logger2.Default).client
        val sessionManager = SessionManager(SessionService(client), profileCache, settings, Logger2.Default)
        val connection = ConnectionStatusProvider(
            ConnectivityMonitor(koin.get()), ConnectionListener { }, Logger2.Default,
        ).apply { connected = true }
        val repository = DashboardRepository(
            DashboardService(client), ConnectionGatedApi(connection, sessionManager, Logger2.Default),
            profileCache, Logger2.Default,
        )
        koin.loadModules(listOf(module { single { DashboardIntentHandler(repository) } }))
        val store = DashboardStore()

        // No monitor yet: only the card asking to register one.
        val unregistered = load(store) as DashboardAvailable
        assertEquals(FlowStep.REGISTER_APPLY, unregistered.heroCards.single().step)
        assertEquals(MonitorAction.REGISTER_MONITOR, unregistered.heroCards.single().deviceAction)
        assertTrue(unregistered.countdown.isEmpty())

        // Registered three days ago for a 14-day wear (A123456789 is a ZIO_AT).
        val start = LocalDate.now().minusDays(3)
        val registered = runBlocking {
            PatientService(client).setActiveMonitor(
                1001L, settings.getString(AppSettings.AuthToken)!!, "A123456789", start.toString(),
            )
        }
        profileCache.set(registered.patientProfile)
        val wearing = load(store) as DashboardAvailable
        val countdown = wearing.countdown.single()
        assertEquals(listOf(14, 11, 3), listOf(countdown.daysPrescribed, countdown.daysLeft, countdown.daysWorn))
        assertEquals(listOf(AlertType.WEARING_AT, AlertType.FLYING_AT, AlertType.FELL_OFF), wearing.tips.map { it.tipType })
        assertEquals(2, wearing.tips[1].pages.size)
        assertEquals(listOf(ActionType.APPLY_AT, ActionType.WEARING_AT, ActionType.REMOVE_AT), wearing.videos.map { it.videoType })
        assertTrue(wearing.heroCards.isEmpty())

        // Offline: the no-connection state replaces the dashboard.
        connection.connected = false
        assertSame(NoConnectionActivity.INSTANCE, load(store))
    }

    /** Dispatches the load and runs the main looper until the store has settled on a new state. */
    private fun load(store: DashboardStore): DashboardModel? {
        val before: MviState<DashboardModel> = store.state.value
        store.dispatch(DefaultAction.INSTANCE)
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = store.state.value
            if (state !== before && !state.inProgress) return state.model
            Thread.sleep(10)
        }
        throw AssertionError("dashboard did not load")
    }
}
