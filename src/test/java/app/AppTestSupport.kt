package app

import account.AccountStore
import account.LogIn
import account.LoggedIn
import android.os.Looper
import app.di.ConnectivityMonitor
import app.monitor.api.PatientService
import app.profile.ProfileCache
import app.stubs.InMemoryAndroidKeyStore
import kotlinx.coroutines.runBlocking
import mvi.MviEvent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import java.time.LocalDate

/**
 * The app as AndroidApp (the manifest's Application, which Robolectric runs) starts it: its own Koin
 * graph, against the stand-in server. Test classes call stopKoin() in @After, as AppStartTest does.
 */
object AppTestSupport {
    val koin: Koin get() = GlobalContext.get()

    /** The keystore stand-in and a network that is up, before the graph builds what reads them. */
    fun online(): Koin {
        InMemoryAndroidKeyStore.install()
        koin.get<ConnectivityMonitor>().isConnected.value = true
        return koin
    }

    /** Signs the demo patient in through the app's account store; returns the store. */
    fun signIn(store: AccountStore = online().get()): AccountStore {
        store.dispatch(LogIn("patient@app.example", "Password1"))
        awaitMain { store.state.value.model == LoggedIn }
        return store
    }

    /** Gives the signed-in patient monitor A123456789 worn from start, on the server and in the profile cache. */
    fun registerMonitor(start: LocalDate) = runBlocking {
        val event = koin.get<SessionManager>().callSecureApi(null, true) { token ->
            koin.get<PatientService>().setActiveMonitor(1001L, token, "A123456789", start.toString())
        }
        koin.get<ProfileCache>().set((event as MviEvent.Succeeded).data.patientProfile)
    }

    /** Runs the main looper (where the stores work) until done holds. */
    fun awaitMain(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
