package app.profile

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.Profile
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
import app.di.SecurePreferencesDefinition
import app.logging.Logger2
import app.monitor.api.ApiClient
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.ProfileService
import app.monitor.api.SessionService
import app.stubs.InMemoryAndroidKeyStore
import com.brisatro.myzio.android.common.NoOpAnalytics
import com.squareup.sqldelight.db.SqlDriver
import common.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import mvi.MviEvent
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
class ProfileFeatureTest {
    private val server = StubServer.start()
    private lateinit var connectivity: ConnectionStatusProvider
    private lateinit var cache: ProfileCache
    private lateinit var sessionManager: SessionManager
    private lateinit var profileService: ProfileService
    private lateinit var database: Database

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /** Signs in as the demo patient and builds the profile store the way the app's definitions do. */
    private fun signIn(): ProfileFeature = runBlocking {
        InMemoryAndroidKeyStore.install()
        val context: Context = ApplicationProvider.getApplicationContext()
        connectivity = ConnectionStatusProvider(ConnectivityMonitor(context), ConnectionListener { }, Logger2.Default)
        connectivity.connected = true
        val koin = startKoin {
            modules(module {
                single<Context> { context }
                single(definition = SecurePreferencesDefinition)
                single<KeyManager> { KeyDerivation(get<AppSettings>(), Logger2.Default) }
                single<SqlDriver>(definition = EncryptedDatabaseDefinition)
                single(definition = DatabaseFactory)
                single<Navigator> { NoOpAnalytics() }
                single(definition = BiometricAuthDefinition)
                single<BiometricsManager>(definition = BiometricsManagerDefinition)
                single {
                    ProfileReducer(
                        ProfileRepository(
                            profileService,
                            ConnectionGatedApi(connectivity, sessionManager, Logger2.Default),
                            cache,
                            sessionManager,
                            get(),
                            AppInfo(),
                        )
                    )
                }
            })
        }.koin
        val client = ApiClient(AppInfo(), Logger2.Default).client
        val sessionService = SessionService(client)
        profileService = ProfileService(client)
        database = koin.get()
        cache = ProfileCache(ProfileStore(database), Logger2.Default)
        sessionManager = SessionManager(sessionService, cache, koin.get(), Logger2.Default)

        val login = sessionService.login("patient@app.example", "Password1")
        sessionManager.saveSession(login.sessionToken, "Password1")
        // What sign-in leaves behind before the profile is loaded.
        cache.set(Profile(id = login.patientProfile!!.id, username = "patient@app.example"))
        ProfileFeature()
    }

    private fun ProfileFeature.load(): MviState<BaseProfile> {
        val job = launchDispatch(GetProfile, CoroutineScope(SupervisorJob()))
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "GetProfile did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return state.value
    }

    @Test
    fun profileIsLoadedCachedAndRefreshedAfterAnUpdate() {
        val feature = signIn()

        val loaded = feature.load()
        val profile = cache.get()!!
        val model = loaded.model as ProfileAvailable
        assertEquals(profile.firstName, model.firstName)
        assertEquals("patient@app.example", model.username)
        assertTrue(profile.lastName.isNotEmpty() && profile.birthdate.isNotEmpty())
        // Saved to the database, not only held in memory.
        assertEquals(profile, ProfileStore(database).load(null))

        val update = runBlocking {
            sessionManager.callSecureApi(null, true) { token ->
                profileService.updateProfile(profile.id, token, firstName = "Grace")
            }
        }
        assertTrue(update is MviEvent.Succeeded)

        val refreshed = feature.load()
        assertEquals("Grace", (refreshed.model as ProfileAvailable).firstName)
        assertEquals(profile.copy(firstName = "Grace"), cache.get())
        assertEquals(emptyList<Any>(), refreshed.error)
    }

    @Test
    fun withoutAConnectionTheCachedNamesAreShownAsProfileNotAvailable() {
        val feature = signIn()
        val online = feature.load().model as ProfileAvailable
        val profile = cache.get()

        connectivity.connected = false
        val offline = feature.load()

        assertEquals(ProfileNotAvailable(online.firstName, online.lastName, online.symptomLoggingEnabled), offline.model)
        assertEquals(emptyList<Any>(), offline.error)
        assertEquals(profile, cache.get())
    }
}
