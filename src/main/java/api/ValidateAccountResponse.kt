/*
 * Fieldless serializable singleton, so its serialized form carries no data.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.ValidateAccountResponse")
object ValidateAccountResponse
