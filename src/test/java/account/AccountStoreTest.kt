package account

import android.content.Context
import android.os.Looper
import androidx.biometric.BiometricManager
import androidx.test.core.app.ApplicationProvider
import api.EventType
import app.di.AppSettings
import app.di.BiometricHolder
import app.di.BiometricLoginManager
import app.di.Database
import app.di.DatabaseFactory
import app.di.EncryptedDatabaseDefinition
import app.di.HistoryEntryFactoryExtra
import app.di.KeyDerivation
import app.di.KeyManager
import app.di.NotificationScheduler
import app.di.SecurePreferencesDefinition
import app.history.HistoryRow
import app.logging.Logger2
import app.monitor.api.ApiClient
import app.monitor.api.MonitorService
import app.monitor.api.PatientService
import app.monitor.api.ProfileService
import app.monitor.api.SessionService
import app.profile.ProfileCache
import app.profile.ProfileStore
import app.stubs.InMemoryAndroidKeyStore
import com.brisatro.myzio.android.common.NoOpAnalytics
import com.squareup.sqldelight.db.SqlDriver
import common.AppInfo
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import marker.ActivityTypeMarker
import mvi.MviEvent
import mvi.MviState
import mvi.SyncChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionManager
import stubs.server.StubServer

/** The account jobs as the screens run them: dispatch an intent to AccountStore, read its state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application class is not in the build yet
class AccountStoreTest {
    private val server = StubServer.start()
    private lateinit var koin: Koin
    private val settings get() = koin.get<AppSettings>()

    /** The history table as the repository's history channel (app/history/HistoryStore is not in the build yet). */
    private class HistoryTable(private val database: Database) : SyncChannel<HistoryRow> {
        override fun save(value: HistoryRow) = with(value) {
            database.database.historyQueries.insertOrReplaceHistory(id, dateTime, serialNumber, durationCode, activities,
                    symptoms, type, forActiveDevice, savedDateTime, syncError)
        }
        override fun delete(id: Long?) {}
        override fun clear() = database.database.historyQueries.clearHistory()
        override fun load(key: Any?): HistoryRow? = null
        override fun loadAll(filter: Any?): List<HistoryRow> =
            database.database.historyQueries.loadNotSyncedHistory(HistoryEntryFactoryExtra).executeAsList()
    }

    @Before
    fun start() {
        InMemoryAndroidKeyStore.install()
        koin = startKoin {
            modules(module {
                single<Context> { ApplicationProvider.getApplicationContext() }
                single(definition = SecurePreferencesDefinition)
                single<KeyManager> { KeyDerivation(get<AppSettings>(), Logger2.Default) }
                single<SqlDriver>(definition = EncryptedDatabaseDefinition)
                single(definition = DatabaseFactory)
                single { ApiClient(AppInfo(), Logger2.Default).client }
                single { ProfileCache(ProfileStore(get()), Logger2.Default) }
                single { SessionManager(SessionService(get()), get(), get(), Logger2.Default) }
                single {
                    AccountRepository2(PatientService(get()), ProfileService(get()), MonitorService(get()),
                            SessionService(get()), AccountSettingsStore(get<AppSettings>()), HistoryTable(get()), get(), get(),
                            BiometricLoginManager(BiometricHolder(BiometricManager.from(get())), get(), NoOpAnalytics()),
                            NoOpAnalytics(), NotificationScheduler(get(), NoOpAnalytics()), Logger2.Default)
                }
                single<AccountRepository> { get<AccountRepository2>() }
                single { AccountIntentHandler(get()) }
            })
        }.koin
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /** Dispatches the intent and runs the main looper until the store has settled on a new state. */
    private fun AccountStore.run(intent: AccountIntent): MviState<AccountState> {
        val before = state.value
        dispatch(intent)
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = state.value
            if (now != before && !now.inProgress) return now
            check(System.currentTimeMillis() < end) { "no new state after $intent: $now" }
            Thread.sleep(20)
        }
    }

    private val MviState<AccountState>.failure get() = error.last() as MviEvent.Failed

    @Test
    fun signInStoresTheSessionAndCachesTheProfileAndAWrongPasswordShowsTheServersError() {
        val store = AccountStore()

        val wrong = store.run(LogIn("patient@app.example", "Wrong-password"))
        assertEquals(108, wrong.failure.code) // the server's 133 (wrong password) as the screens know it
        assertEquals("Invalid password", wrong.failure.message)
        assertNull(settings.getString(AppSettings.AuthToken))

        assertEquals(LoggedIn, store.run(LogIn("patient@app.example", "Password1")).model)
        assertTrue(settings.getString(AppSettings.AuthToken)!!.isNotEmpty())
        assertEquals("Password1", settings.getString(AppSettings.Password))
        assertEquals(1001L, ProfileStore(koin.get()).load(null)?.id)
    }

    @Test
    fun createAccountRegistersThePendingCredentialsAndAnExistingUsernameIsRefused() {
        val store = AccountStore()

        assertEquals(AccountValidated, store.run(ValidateAccount("new@app.example", "Password1", "Password1")).model)
        assertEquals("new@app.example", settings.getString(AppSettings.NewUsername))
        assertEquals(AccountCreated, store.run(CreateAccount("Nova", "Patient", LocalDate(1980, 2, 3))).model)
        assertTrue(settings.getString(AppSettings.AuthToken)!!.isNotEmpty())
        assertEquals("new@app.example", koin.get<ProfileCache>().get()?.username)
        assertNull(settings.getString(AppSettings.NewUsername))
        assertNull(settings.getString(AppSettings.NewPassword))

        store.run(ValidateAccount("patient@app.example", "Password1", "Password1"))
        assertEquals(409, store.run(CreateAccount("Pat", "Patient", LocalDate(1970, 1, 1))).failure.httpStatus)
    }

    @Test
    fun forgotPasswordSendsTheLinkAndTheCodeFromTheLinkSetsANewPasswordAndSignsIn() {
        val store = AccountStore()

        assertTrue(store.run(RequestPasswordReset("patient@app.example")).model is RequestPasswordResetSuccessful)
        val code = runBlocking {
            val reply = koin.get<HttpClient>().get("https://${ApiClient.host}/admin/reset_code?username=patient@app.example")
            Json.parseToJsonElement(reply.bodyAsText()).jsonObject.getValue("resetCode").jsonPrimitive.content
        }

        assertTrue(store.run(ResetPassword("NewPassword2", "NewPassword2", code)).model is ResetPasswordSuccessful)
        assertTrue(settings.getString(AppSettings.AuthToken)!!.isNotEmpty())
        assertEquals("NewPassword2", settings.getString(AppSettings.Password))
    }

    @Test
    fun logOutAsksWhileSymptomLogsWaitThenClearsTheSessionAndTables() {
        val store = AccountStore()
        store.run(LogIn("patient@app.example", "Password1"))
        val history = HistoryTable(koin.get())
        history.save(HistoryRow(1L, "2024-05-01T10:00:00Z", "A123456789", 1, null, null, EventType.SYMPTOM_LOG, true,
                "2024-05-01T10:00:05Z"))

        assertTrue(store.run(LogOut).model is LogoutUnsuccessful)
        assertTrue(settings.getString(AppSettings.AuthToken) != null)

        assertEquals(LoggedOut, store.run(LogOutConfirmed).model)
        assertNull(settings.getString(AppSettings.AuthToken))
        assertNull(settings.getString(AppSettings.Password))
        assertNull(ProfileStore(koin.get()).load(null))
        assertTrue(history.loadAll(ActivityTypeMarker.NOT_SYNCED).isEmpty())
    }
}
