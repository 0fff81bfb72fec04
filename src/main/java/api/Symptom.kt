/*
 * Holds one symptom record; every property has a default, so decoding tolerates absent keys.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
data class Symptom(
    val id:Long = 0L,
    val serialNumber: String = "",
    val activities: String = "",
    val durationCode: Int = 0,
    val symptomDatetime: String = "",
    val symptoms: String = ""
)
