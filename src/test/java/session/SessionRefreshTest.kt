package session

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.Profile
import app.di.AppSettings
import app.di.Database
import app.di.DatabaseFactory
import app.di.EncryptedDatabaseDefinition
import app.di.KeyDerivation
import app.di.KeyManager
import app.di.SecurePreferencesDefinition
import app.logging.Logger2
import app.monitor.api.ApiClient
import app.monitor.api.MonitorService
import app.monitor.api.SessionService
import app.profile.ProfileCache
import app.profile.ProfileStore
import app.stubs.InMemoryAndroidKeyStore
import com.squareup.sqldelight.db.SqlDriver
import common.AppInfo
import kotlinx.coroutines.runBlocking
import mvi.MviEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own Application class is not in the build yet
class SessionRefreshTest {
    private val server = StubServer.start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun staleTokenIsRenewedByLoggingInAgainAndTheCallSucceeds() = runBlocking {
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
        profileCache.set(Profile(id = 1001L, username = "patient@app.example"))
        val client = ApiClient(AppInfo(), Logger2.Default).client
        val sessionManager = SessionManager(SessionService(client), profileCache, settings, Logger2.Default)

        val event = sessionManager.callSecureApi(null, true) { token ->
            MonitorService(client).getMonitors(token, 1001L)
        }

        val newToken = settings.getString(AppSettings.AuthToken)
        assertNotEquals("stale-token", newToken)
        assertEquals(newToken, (event as MviEvent.Succeeded).data.sessionToken)
    }
}
