/*
 * Checks that MviEvent.runCatchingSuspend turns a failed Ktor call into MviEvent.Failed. The
 * Failed event carries the HTTP status, the code and message from the body's errors entry, and the
 * parameter given to the call. The HTTP client is built with an OkHttp interceptor, so no network
 * is touched.
 */
package mvi

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MviEventTest {
    @Test
    fun responseExceptionBecomesFailedWithTheServersCodeAndMessage() = runBlocking {
        val client = HttpClient(OkHttp) {
            // Makes Ktor throw on the 400 answer; that exception is what runCatchingSuspend turns
            // into Failed.
            expectSuccess = true
            install(ContentNegotiation) { json() }
            engine {
                // Answers every request with an error body, without a server.
                addInterceptor { chain ->
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(400).message("Bad Request")
                        .header("Content-Type", "application/json")
                        .body("""{"errors":[{"code":1001,"message":"Invalid username"}]}""".toResponseBody("application/json".toMediaType()))
                        .build()
                }
            }
        }

        val event = MviEvent.runCatchingSuspend("login") { client.get("https://localhost/v3/login") }

        val failed = event as MviEvent.Failed
        // The expected values: 400 from the status line, 1001 and the message from the JSON body,
        // and "login" passed through as parameter.
        assertEquals(listOf(400, 1001, "Invalid username", "login"), listOf(failed.httpStatus, failed.code, failed.message, failed.parameter))
    }
}
