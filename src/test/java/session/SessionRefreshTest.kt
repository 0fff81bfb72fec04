/*
 * Checks that a secure call made with an overwritten session token still succeeds. After signing
 * in against the stub server, the test replaces the stored token and fetches monitor 1001 through
 * SessionManager.callSecureApi. It then expects a new token both in AppSettings and in the call's
 * result.
 */
package session

import app.AppTestSupport
import app.di.AppSettings
import app.monitor.api.MonitorService
import kotlinx.coroutines.runBlocking
import mvi.MviEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {
    private val server = StubServer.start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun staleTokenIsRenewedByLoggingInAgainAndTheCallSucceeds() = runBlocking {
        AppTestSupport.signIn()
        val koin = AppTestSupport.koin
        val settings = koin.get<AppSettings>()
        settings.putString(AppSettings.AuthToken, "stale-token")
        val sessionManager = koin.get<SessionManager>()

        val event = sessionManager.callSecureApi(null, true) { token ->
            koin.get<MonitorService>().getMonitors(token, 1001L)
        }

        val newToken = settings.getString(AppSettings.AuthToken)
        assertNotEquals("stale-token", newToken)
        // The cast throws if the call ended in anything but MviEvent.Succeeded, which fails the
        // test.
        assertEquals(newToken, (event as MviEvent.Succeeded).data.sessionToken)
    }
}
