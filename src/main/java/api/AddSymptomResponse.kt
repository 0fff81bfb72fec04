/*
 * Response whose optional symptom log overrides Stateful, with a plain session token beside it;
 * both default to null when missing.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.AddSymptomResponse")
data class AddSymptomResponse(
    override val symptomLog: Symptom? = null,
    val sessionToken: String? = null
) : Stateful
