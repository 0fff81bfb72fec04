/*
 * Drives ConnectivityMonitor through a shadowed ConnectivityManager and checks the whole chain.
 * The monitor's isConnected flow feeds ConnectivityChangeHandler, which updates
 * ConnectionStatusProvider and its ConnectionListener, and ConnectionGatedApi then consults that
 * provider. The second half builds a SessionManager over a real database and settings only because
 * ConnectionGatedApi takes one. The check is that, while disconnected, the gate returns a failure
 * without ever running the service call.
 */
package app.di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.logging.Logger2
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.SessionService
import app.profile.ProfileCache
import app.profile.ProfileStore
import app.database.queries.AppDatabase
import com.russhwolf.settings.SharedPreferencesSettings
import com.squareup.sqldelight.android.AndroidSqliteDriver
import io.ktor.client.HttpClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import mvi.MviEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: no Koin graph is needed here
class ConnectivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun lostNetworkMarksTheAppDisconnectedOnceAndGatesServerCalls() = runBlocking {
        // Records every value the listener receives, in order, so a repeated report would show up
        // as an extra entry.
        val changes = mutableListOf<Boolean>()
        val monitor = ConnectivityMonitor(context)
        val provider = ConnectionStatusProvider(monitor, ConnectionListener { changes += it }, Logger2.Default)
        val handler = ConnectivityChangeHandler(provider)
        // runBlocking runs everything on one thread, so the launched collector only starts at the
        // yield below. Each later yield lets it process the callback that was just fired.
        val collecting = launch { monitor.isConnected.collect(handler) }
        yield()

        // As AppActivity.onStart registers it.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(monitor.networkCallback)
        // Robolectric's shadow lists the registered callbacks, and single() also fails if anything
        // other than the monitor's callback is registered.
        val callback = shadowOf(manager).networkCallbacks.single()
        callback.onAvailable(manager.activeNetwork!!)
        yield()
        // The callbacks are called directly, so the shadow manager's own active network never
        // changes; only the monitor sees the loss.
        callback.onLost(manager.activeNetwork!!)
        yield()
        // Cancelled before the asserts because runBlocking waits for its children, and a collector
        // left running would keep it from returning.
        collecting.cancel()

        // Exactly one true followed by one false: the connect and the loss are each reported to
        // the listener once.
        assertEquals(listOf(true, false), changes)
        assertFalse(provider.isConnected())

        val prefs = SharedPreferencesSettings(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val database = Database(AndroidSqliteDriver(AppDatabase.Schema, context, null))
        val sessionManager = SessionManager(
            SessionService(HttpClient()), ProfileCache(ProfileStore(database), Logger2.Default),
            AppSettings(prefs, prefs), Logger2.Default,
        )
        var called = false
        // Called with a null first argument and true. With the provider disconnected it returns a
        // Failed event marked not connected and never runs the lambda.
        val event = ConnectionGatedApi(provider, sessionManager, Logger2.Default)
            .fetchFromService(null, true) { called = true }
        assertEquals(false, (event as MviEvent.Failed).connected)
        assertFalse(called)
    }
}
