package app.monitor.api

import api.LoginRequest
import api.LoginResponse
import api.LogoutResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Implements SessionApi with one HTTP request per call: log in for a session token, log out to end
 * it.
 */
class SessionService(private val client: HttpClient) : SessionApi {

    /**
     * Sent without X-Auth-Token; the response carries the new session token and the profile.
     */
    override suspend fun login(username: String, password: String): LoginResponse {
        val request = client.post("https://" + ServerConfig.host + "/v3/patients" + "/login") {
            contentType(ContentType.Application.Json)
            setBody(LoginRequest(username, password))
        }
        return request.body()
    }

    override suspend fun logout(token: String, patientId: Long): LogoutResponse {
        val request = client.post(PatientUrls.patientUrl(patientId) + "/logout") {
            header("X-Auth-Token", token)
        }
        return request.body()
    }
}
