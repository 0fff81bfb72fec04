/*
 * Maps each patient account operation onto one HTTPS call to the configured server and hands back
 * the decoded reply. URLs come from two sources: sign-up, password reset, forgot-password and
 * device-token calls concatenate ServerConfig.host with a /v3 path, while the rest start from
 * PatientUrls.patientUrl(id). Calls tied to an existing account send the caller's token in an
 * X-Auth-Token header. Every request that carries a body marks it as JSON first.
 */
package app.monitor.api

import api.ActiveMonitorRequest
import api.ActiveMonitorResponse
import api.ChangePasswordRequest
import api.ChangePasswordResponse
import api.DeleteAccountResponse
import api.ForgotPasswordRequest
import api.ForgotPasswordResponse
import api.RegisterPatientRequest
import api.RegisterPatientResponse
import api.RegisterTokenRequest
import api.RegisterTokenResponse
import api.ResetPasswordRequest
import api.ResetPasswordResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Implements PatientApi with one HTTP request per call. Each method returns the response body
 * decoded into its response type, so the client must be able to deserialize JSON.
 */
internal class PatientService(private val client: HttpClient) : PatientApi {

    override suspend fun registerPatient(
        firstName: String,
        lastName: String,
        birthdate: String,
        username: String,
        password: String,
        confirmPassword: String?,
    ): RegisterPatientResponse {
        // No X-Auth-Token is sent because no account exists yet; confirmPassword may be null and
        // is passed through unchanged.
        val request = client.post("https://" + ServerConfig.host + "/v3/patients") {
            contentType(ContentType.Application.Json)
            setBody(
                RegisterPatientRequest(
                    firstName, lastName, birthdate, username, password, confirmPassword,
                )
            )
        }
        return request.body()
    }

    override suspend fun changePassword(
        id: Long,
        xAuthToken: String,
        password: String,
        newPassword: String,
        username: String,
    ): ChangePasswordResponse {
        // The sub-path is appended to the per-patient URL, so for id 7 the request targets that
        // URL plus /change_password.
        val request = client.put(PatientUrls.patientUrl(id) + "/change_password") {
            header("X-Auth-Token", xAuthToken)
            contentType(ContentType.Application.Json)
            // Arguments are positional in the order newPassword, password, username, which differs
            // from the method's parameter order, so reordering either side moves values between
            // fields.
            setBody(ChangePasswordRequest(newPassword, password, username))
        }
        return request.body()
    }

    override suspend fun resetPassword(token: String, password: String): ResetPasswordResponse {
        val request =
            client.put("https://" + ServerConfig.host + "/v3/patients" + "/reset_password") {
                contentType(ContentType.Application.Json)
                setBody(ResetPasswordRequest(password, token))
            }
        return request.body()
    }

    override suspend fun registerToken(
        id: Long,
        xAuthToken: String,
        deviceToken: String,
    ): RegisterTokenResponse {
        val path = "/push_notification/patient/$id/device_token"
        val request =
            client.post("https://" + ServerConfig.host + "/v3" + path) {
                header("X-Auth-Token", xAuthToken)
                contentType(ContentType.Application.Json)
                setBody(RegisterTokenRequest(deviceToken))
            }
        return request.body()
    }

    override suspend fun setActiveMonitor(
        id: Long,
        xAuthToken: String,
        serialNumber: String,
        password: String?,
    ): ActiveMonitorResponse {
        val request =
            client.put(PatientUrls.patientUrl(id) + "/serial_number") {
                header("X-Auth-Token", xAuthToken)
                contentType(ContentType.Application.Json)
                // A null password is forwarded as is inside the request body.
                setBody(ActiveMonitorRequest(serialNumber, password))
            }
        return request.body()
    }

    /**
     * The token comes before the id here, the reverse of the other authenticated methods, so
     * positional callers must match this order.
     */
    override suspend fun deleteAccount(xAuthToken: String, id: Long): DeleteAccountResponse {
        // The request sends no body and sets no content type; only the auth header is added.
        val request = client.delete(PatientUrls.patientUrl(id)) {
            header("X-Auth-Token", xAuthToken)
        }
        return request.body()
    }

    override suspend fun forgotPassword(userName: String): ForgotPasswordResponse {
        val request =
            client.post("https://" + ServerConfig.host + "/v3/patients" + "/forgot_password") {
                contentType(ContentType.Application.Json)
                setBody(ForgotPasswordRequest(userName))
            }
        return request.body()
    }
}
