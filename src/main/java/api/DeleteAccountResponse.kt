/*
 * Defines an empty response object, serialized under a fixed qualified name.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.cardio.shared.api.DeleteAccountResponse")
object DeleteAccountResponse
