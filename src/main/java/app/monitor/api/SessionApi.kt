/*
 * Starts and ends a patient's session on the server.
 */
package app.monitor.api

import api.LoginResponse
import api.LogoutResponse

interface SessionApi {
    /**
     * Takes only credentials, since no token exists yet.
     */
    suspend fun login(username: String, password: String): LoginResponse

    /**
     * Takes token before patientId.
     */
    suspend fun logout(token: String, patientId: Long): LogoutResponse
}
