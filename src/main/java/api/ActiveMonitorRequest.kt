/*
 * Serializable request carrying a device serial number and an optional start date that defaults to
 * null.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.ActiveMonitorRequest")
data class ActiveMonitorRequest(
    val serialNumber: String, val startDate: String? = null,
)
