/*
 * Account calls for a patient: password recovery and reset, registration, device token, active
 * monitor, password change and account deletion.
 */
package app.monitor.api

import api.ActiveMonitorResponse
import api.ChangePasswordResponse
import api.DeleteAccountResponse
import api.ForgotPasswordResponse
import api.RegisterPatientResponse
import api.RegisterTokenResponse
import api.ResetPasswordResponse

interface PatientApi {
    /**
     * Takes no session token, only the username.
     */
    suspend fun forgotPassword(userName: String): ForgotPasswordResponse

    suspend fun resetPassword(token: String, password: String): ResetPasswordResponse

    suspend fun registerToken(id: Long, xAuthToken: String, deviceToken: String): RegisterTokenResponse

    /**
     * Here the session token comes before the id, the reverse of the other calls that take both.
     */
    suspend fun deleteAccount(xAuthToken: String, id: Long): DeleteAccountResponse

    suspend fun registerPatient(firstName: String, lastName: String, birthdate: String, username: String,
            password: String, confirmPassword: String?): RegisterPatientResponse

    suspend fun setActiveMonitor(id: Long, xAuthToken: String, serialNumber: String, password: String?): ActiveMonitorResponse

    suspend fun changePassword(id: Long, xAuthToken: String, password: String, newPassword: String,
            username: String): ChangePasswordResponse
}
