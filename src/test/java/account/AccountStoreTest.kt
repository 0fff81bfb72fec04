/*
 * Runs AccountStore end to end under Robolectric against a stub server. Each test dispatches
 * account intents, waits on the main looper until the state settles, and then checks the model and
 * errors. It also checks what landed in AppSettings, the profile stores and the history table.
 * Koin is stopped and the server shut down after every test.
 */
package account

import api.EventType
import app.AppTestSupport
import app.di.AppSettings
import app.history.HistoryRow
import app.history.HistoryStore
import app.monitor.api.ApiClient
import app.profile.ProfileCache
import app.profile.ProfileStore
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The account jobs as the screens run them: dispatch an intent to AccountStore, read its state. */
@RunWith(RobolectricTestRunner::class)
class AccountStoreTest {
    /**
     * JUnit makes a new instance per test, so each test starts its own stub server, stopped in
     * stop().
     */
    private val server = StubServer.start()
    private val koin get() = AppTestSupport.koin
    private val settings get() = koin.get<AppSettings>()

    @Before
    fun start() {
        AppTestSupport.online()
    }

    @After
    fun stop() {
        // Frees the global Koin context so its definitions do not carry over into the next test.
        stopKoin()
        server.stop()
    }

    /** Dispatches the intent and runs the main looper until the store has settled on a new state. */
    private fun AccountStore.run(intent: AccountIntent): MviState<AccountState> {
        // Waits for a state that differs from the one before dispatch and is not in progress. For
        // example, LogIn first gives an Idle state with inProgress true, which is passed over, and
        // then a Failed or Succeeded state, which is returned.
        val before = state.value
        dispatch(intent)
        AppTestSupport.awaitMain { state.value != before && !state.value.inProgress }
        return state.value
    }

    /**
     * Reads the newest error as Failed, so it throws if there are no errors or the last one is
     * Rejected.
     */
    private val MviState<AccountState>.failure get() = error.last() as MviEvent.Failed

    @Test
    fun signInStoresTheSessionAndCachesTheProfileAndAWrongPasswordShowsTheServersError() {
        val store = AccountStore()

        val wrong = store.run(LogIn("patient@app.example", "Wrong-password"))
        assertEquals(108, wrong.failure.code) // the server's 133 (wrong password) as the screens know it
        assertEquals("Invalid password", wrong.failure.message)
        assertNull(settings.getString(AppSettings.AuthToken))

        // The same store then signs in with the right password. This must store a token, the
        // password and the profile with id 1001.
        assertEquals(LoggedIn, store.run(LogIn("patient@app.example", "Password1")).model)
        assertTrue(settings.getString(AppSettings.AuthToken)!!.isNotEmpty())
        assertEquals("Password1", settings.getString(AppSettings.Password))
        assertEquals(1001L, koin.get<ProfileStore>().load(null)?.id)
    }

    @Test
    fun createAccountRegistersThePendingCredentialsAndAnExistingUsernameIsRefused() {
        val store = AccountStore()

        // ValidateAccount keeps the new username pending in AppSettings until CreateAccount uses
        // it. After creation, both pending keys are cleared, a token is stored and the profile is
        // cached.
        assertEquals(AccountValidated, store.run(ValidateAccount("new@app.example", "Password1", "Password1")).model)
        assertEquals("new@app.example", settings.getString(AppSettings.NewUsername))
        assertEquals(AccountCreated, store.run(CreateAccount("Nova", "Patient", LocalDate(1980, 2, 3))).model)
        assertTrue(settings.getString(AppSettings.AuthToken)!!.isNotEmpty())
        assertEquals("new@app.example", koin.get<ProfileCache>().get()?.username)
        assertNull(settings.getString(AppSettings.NewUsername))
        assertNull(settings.getString(AppSettings.NewPassword))

        // Validating an existing username passes; only CreateAccount is refused, with HTTP 409
        // Conflict.
        store.run(ValidateAccount("patient@app.example", "Password1", "Password1"))
        assertEquals(409, store.run(CreateAccount("Pat", "Patient", LocalDate(1970, 1, 1))).failure.httpStatus)
    }

    @Test
    fun forgotPasswordSendsTheLinkAndTheCodeFromTheLinkSetsANewPasswordAndSignsIn() {
        val store = AccountStore()

        assertTrue(store.run(RequestPasswordReset("patient@app.example")).model is RequestPasswordResetSuccessful)
        // The reset code is read from the stub server's admin endpoint with the Koin HttpClient,
        // inside runBlocking because the test is not a coroutine.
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
        val history = koin.get<HistoryStore>()
        // With a symptom log row saved, LogOut holds back: the model is LogoutUnsuccessful and the
        // token stays until LogOutConfirmed.
        history.save(HistoryRow(1L, "2024-05-01T10:00:00Z", "A123456789", 1, null, null, EventType.SYMPTOM_LOG, true,
                "2024-05-01T10:00:05Z"))

        assertTrue(store.run(LogOut).model is LogoutUnsuccessful)
        assertTrue(settings.getString(AppSettings.AuthToken) != null)

        // Confirming clears the token, the password, the stored profile and the unsynced history
        // rows.
        assertEquals(LoggedOut, store.run(LogOutConfirmed).model)
        assertNull(settings.getString(AppSettings.AuthToken))
        assertNull(settings.getString(AppSettings.Password))
        assertNull(koin.get<ProfileStore>().load(null))
        assertTrue(history.loadAll(ActivityTypeMarker.NOT_SYNCED).isEmpty())
    }
}
