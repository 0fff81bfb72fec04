/*
 * Profile update request in which every field is optional and defaults to null, so a caller can
 * send any subset.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates and the consent timestamp are plain strings, and no format is checked here.
 */
@Serializable
@SerialName("com.example.cardio.shared.api.ProfileUpdateRequest")
internal data class ProfileUpdateRequest(
    val birthdate: String? = null,
    val deviceReturned: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val patientStartDate: String? = null,
    val researchConsent: Boolean? = null,
    val researchConsentDateTime: String? = null,
    val username: String? = null
)
