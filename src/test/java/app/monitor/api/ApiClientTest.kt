package app.monitor.api

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logging.Logger2
import app.logging.StaticConfig
import common.AppInfo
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
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The status check at the wire level: the app's client (ApiClient, TLS with pinning) against the
 * backend stand-in on this machine (api.host=localhost).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own Application class is not in the build yet
class ApiClientTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        System.setProperty("minimumRequiredVersion", "2.5.0")
        System.setProperty("minimumNotifiedVersion", "2.4.0")
        server = StubServer.start()
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("minimumRequiredVersion")
        System.clearProperty("minimumNotifiedVersion")
    }

    private fun client() = ApiClient(AppInfo(), Logger2(StaticConfig(), ApiClient::class.qualifiedName!!)).client

    @Test
    fun statusCheckReturnsTheServersMinimumVersions() = runBlocking {
        val version = VersionService(client()).getMobileVersion("Android").mobileClientVersion

        assertEquals("Android", version.operatingSystem)
        assertEquals("2.5.0", version.minimumRequiredVersion)
        assertEquals("2.4.0", version.minimumNotifiedVersion)
    }

    @Test
    fun rejectedSessionSurfacesAsResponseExceptionWithTheErrorBody() = runBlocking {
        val error = assertThrows(ResponseException::class.java) {
            runBlocking { MonitorService(client()).getMonitors("no-such-token", 1L) }
        }

        assertEquals(401, error.response.status.value)
        assertTrue(runBlocking { error.response.bodyAsText() }.contains("\"errors\""))
    }
}
