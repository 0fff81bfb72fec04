/*
 * Patient registration request: the names, birthdate, username and password are required, while
 * the device token may be omitted.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.cardio.shared.api.RegisterPatientRequest")
data class RegisterPatientRequest(
    val firstName: String,
    val lastName: String,
    val birthdate: String,
    val username: String,
    val password: String,
    val deviceToken: String? = null,
)
