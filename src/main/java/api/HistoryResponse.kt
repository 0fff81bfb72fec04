/*
 * Serializable response carrying history items (empty when the field is absent) and a nullable
 * session token.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.HistoryResponse")
data class HistoryResponse(
    val history: List<HistoryItem> = emptyList(),
    val sessionToken: String?
)
