/*
 * Reads and changes one patient's profile over HTTP. Both calls go to the same patient URL from
 * PatientUrls.patientUrl and carry the session token in the X-Auth-Token header. Each makes one
 * request and decodes the body into its declared response type.
 */
package app.monitor.api

import api.GetProfileResponse
import api.ProfileUpdateRequest
import api.UpdateProfileResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Implements ProfileApi on the patient's own resource: GET reads the profile, PATCH changes it.
 */
class ProfileService(private val client: HttpClient) : ProfileApi {

    override suspend fun getProfile(token: String, patientId: Long): GetProfileResponse {
        val call = client.get(PatientUrls.patientUrl(patientId)) {
            header("X-Auth-Token", token)
        }
        return call.body()
    }

    /**
     * All eight keys of ProfileUpdateRequest are sent; a null one leaves that field unchanged.
     */
    override suspend fun updateProfile(
        patientId: Long,
        token: String,
        firstName: String?,
        lastName: String?,
        username: String?,
        birthdate: String?,
        patientStartDate: String?,
        researchConsent: Boolean?,
        researchConsentDateTime: String?,
        deviceReturned: Boolean?,
    ): UpdateProfileResponse {
        // This is the same URL getProfile reads, so only the HTTP method tells a change from a
        // read.
        val call = client.patch(PatientUrls.patientUrl(patientId)) {
            header("X-Auth-Token", token)
            // The JSON content type sets how setBody serialises the ProfileUpdateRequest.
            contentType(ContentType.Application.Json)
            // Named arguments tie each parameter to the field of the same name, so their order
            // here need not follow the parameter order.
            setBody(
                ProfileUpdateRequest(
                    birthdate = birthdate,
                    deviceReturned = deviceReturned,
                    firstName = firstName,
                    lastName = lastName,
                    patientStartDate = patientStartDate,
                    researchConsent = researchConsent,
                    researchConsentDateTime = researchConsentDateTime,
                    username = username,
                )
            )
        }
        return call.body()
    }
}
