package message

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.Profile
import app.di.AppSettings
import app.di.ConnectionListener
import app.di.ConnectionStatusProvider
import app.di.ConnectivityMonitor
import app.di.Database
import app.di.DatabaseFactory
import app.di.EncryptedDatabaseDefinition
import app.di.KeyDerivation
import app.di.KeyManager
import app.di.SecurePreferencesDefinition
import app.logging.Logger2
import app.monitor.api.ApiClient
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.MessageService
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own Application class is not in the build yet
class MessageFeatureTest {
    private val server = StubServer.start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun MessageFeature.awaitState(done: (MviState<out MessageViewState>) -> Boolean): MviState<out MessageViewState> {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(state.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return state.value
    }

    @Test
    fun loadsThePatientsMessagesAndOpeningOneMarksItReadOnTheServer() = runBlocking {
        InMemoryAndroidKeyStore.install()
        val context: Context = ApplicationProvider.getApplicationContext()
        val koin = startKoin {
            modules(module {
                single<Context> { context }
                single(definition = SecurePreferencesDefinition)
                single<KeyManager> { KeyDerivation(get<AppSettings>(), Logger2.Default) }
                single<SqlDriver>(definition = EncryptedDatabaseDefinition)
                single(definition = DatabaseFactory)
            })
        }.koin
        val settings = koin.get<AppSettings>()
        settings.putString(AppSettings.Password, "Password1")
        val profileCache = ProfileCache(ProfileStore(koin.get<Database>()), Logger2.Default)
        profileCache.set(Profile(id = 1001L, username = "patient@app.example"))
        val client = ApiClient(AppInfo(), Logger2.Default).client
        val monitor = ConnectivityMonitor(context).apply { isConnected.value = true }
        val api = ConnectionGatedApi(
            ConnectionStatusProvider(monitor, ConnectionListener { }, Logger2.Default),
            SessionManager(SessionService(client), profileCache, settings, Logger2.Default),
            Logger2.Default,
        )
        koin.loadModules(listOf(module {
            single { MessageExecutor(MessageRepository(MessageService(client), api, profileCache, Logger2.Default)) }
        }))
        val feature = MessageFeature()

        feature.dispatch(GetMessages)
        val loaded = feature.awaitState { it.model is MessagesAvailable }.model as MessagesAvailable

        assertEquals(listOf("Welcome, Demo", "Logging your symptoms"), loaded.messages.map { it.subject })
        assertTrue(loaded.messages.none { it.isRead })
        assertEquals(2, loaded.unreadCount)

        val opened = loaded.messages.first().messageId
        feature.dispatch(ConfirmMessage(opened))
        val confirmed = feature.awaitState { (it.model as MessagesAvailable).unreadCount < 2 }.model as MessagesAvailable

        assertEquals(1, confirmed.unreadCount)
        assertTrue(confirmed.messages.single { it.messageId == opened }.isRead)
        val onServer = MessageService(client).getMessages(settings.getString(AppSettings.AuthToken)!!, 1001L)
        assertTrue(onServer.messages.single { it.id == opened }.read)
    }
}
