/*
 * Serializable data for one history entry in an API payload.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type and forActiveDevice have no default, so decoding fails without them.
 */
@Serializable
@SerialName("com.brisatro.myzio.shared.api.HistoryItem")
data class HistoryItem(
    val id: Long = 0,
    val dateTime: String = "",
    val serialNumber: String = "",
    val durationCode: Int? = null,
    val activities: String? = null,
    val symptoms: String? = null,
    val type: HistoryType,
    val forActiveDevice: Boolean
)
