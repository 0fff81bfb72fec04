package app.monitor.api

import api.GetProfileResponse
import api.UpdateProfileResponse

interface ProfileApi {
    suspend fun getProfile(token: String, patientId: Long): GetProfileResponse

    suspend fun updateProfile(patientId: Long, token: String, firstName: String? = null, lastName: String? = null,
            email: String? = null, phoneNumber: String? = null, timeZone: String? = null,
            notificationsEnabled: Boolean? = null, language: String? = null): UpdateProfileResponse
}
