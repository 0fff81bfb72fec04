package app.monitor.api

import api.GetProfileResponse
import api.UpdateProfileResponse

interface ProfileApi {
    suspend fun getProfile(token: String, patientId: Long): GetProfileResponse

    // The parameters are the profile update request's fields; null leaves a field unchanged.
    suspend fun updateProfile(patientId: Long, token: String, firstName: String? = null, lastName: String? = null,
            username: String? = null, birthdate: String? = null, patientStartDate: String? = null,
            researchConsent: Boolean? = null, researchConsentDateTime: String? = null,
            deviceReturned: Boolean? = null): UpdateProfileResponse
}
