package app

import account.AccountStore
import account.LogIn
import account.LoggedIn
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.di.AppSettings
import app.di.ConnectivityMonitor
import app.monitor.api.PatientService
import app.profile.ProfileCache
import app.stubs.InMemoryAndroidKeyStore
import kotlinx.coroutines.runBlocking
import mvi.MviEvent
import org.koin.core.Koin
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.brisatro.myzio.android.AppActivity
import runner.reportValidatedNetwork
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

    /**
     * AppActivity as Android starts it, with the network up, onboarding done and the notification
     * prompt already answered; the demo patient signs in on its sign-in screen and home shows.
     */
    fun startApp(compose: ComposeTestRule): ActivityController<AppActivity> {
        InMemoryAndroidKeyStore.install()
        // koin-compose keeps the first Koin a composition met as its default, while each test's
        // application starts its own: the activity's compositions are given this test's.
        val default = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
        default.set(LocalKoinScope, holder.newInstance({ koin.getScope("_root_") }))
        default.set(LocalKoinApplication, holder.newInstance({ koin }))
        koin.get<AppSettings>().putBoolean(AppSettings.OnboardingCompleted, true)
        koin.get<AppSettings>().putLong(AppSettings.NotificationsPromptTime, Long.MAX_VALUE)
        val controller = Robolectric.buildActivity(AppActivity::class.java).create().start()
        network(controller.get(), up = true)
        controller.postCreate(null).resume().visible()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Email") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Email") and hasSetTextAction()).performTextInput("patient@app.example")
        compose.onNode(hasText("Password") and hasSetTextAction()).performTextInput("Password1")
        compose.onNode(hasText("Log in") and !hasSetTextAction()).performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Log Symptoms")).fetchSemanticsNodes().isNotEmpty() }
        return controller
    }

    /** Android's part: the network callbacks the activity registered hear the network go or come back. */
    fun network(activity: AppActivity, up: Boolean) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).networkCallbacks.toList().forEach {
            if (up) reportValidatedNetwork(manager, it) else it.onLost(manager.activeNetwork!!)
        }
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
