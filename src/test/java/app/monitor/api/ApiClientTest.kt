/*
 * Starts StubServer with the minimum versions passed in through system properties. It then calls
 * VersionService and MonitorService through the HttpClient taken from the global Koin graph.
 * client() only works while a global Koin graph is running, and stop() clears that graph after
 * each test. The properties are cleared after the server stops, so later tests do not see them.
 */
package app.monitor.api

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The status check at the wire level: the app's client (ApiClient, TLS with pinning) against the
 * backend stand-in on this machine (api.host=localhost).
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // The version check expects exactly these two values to come back from the server.
        System.setProperty("minimumRequiredVersion", "2.5.0")
        System.setProperty("minimumNotifiedVersion", "2.4.0")
        server = StubServer.start()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("minimumRequiredVersion")
        System.clearProperty("minimumNotifiedVersion")
    }

    private fun client() = GlobalContext.get().get<HttpClient>()

    @Test
    fun statusCheckReturnsTheServersMinimumVersions() = runBlocking {
        val version = VersionService(client()).getMobileVersion("Android").mobileClientVersion

        assertEquals("Android", version.operatingSystem)
        assertEquals("2.5.0", version.minimumRequiredVersion)
        assertEquals("2.4.0", version.minimumNotifiedVersion)
    }

    @Test
    fun rejectedSessionSurfacesAsResponseExceptionWithTheErrorBody() = runBlocking {
        // The inner runBlocking turns the suspending call into the plain block that assertThrows
        // needs.
        val error = assertThrows(ResponseException::class.java) {
            runBlocking { MonitorService(client()).getMonitors("no-such-token", 1L) }
        }

        assertEquals(401, error.response.status.value)
        // bodyAsText suspends, hence another runBlocking. The error body must contain a JSON
        // errors key.
        assertTrue(runBlocking { error.response.bodyAsText() }.contains("\"errors\""))
    }
}
