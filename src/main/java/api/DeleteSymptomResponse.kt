/*
 * Response carrying an optional symptom log, which fulfils Stateful's member, and an optional
 * session token.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.cardio.shared.api.DeleteSymptomResponse")
internal data class DeleteSymptomResponse(
    override val symptomLog: Symptom? = null,
    val sessionToken: String? = null
) : Stateful
