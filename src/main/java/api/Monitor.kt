/*
 * Describes a monitor's serial number, state, start, prescribed duration, type and flags; each
 * field has a default, so decoding fills any omitted one.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.Monitor")
data class Monitor(
    val serialNumber: String = "",
    val active: Boolean = false,
    val startDate: String? = null,
    val prescribedDuration: Int? = null,
    val type: MonitorType = MonitorType.ZIO_XT,
    val orderType: OrderType? = null,
    val registrationVerified: Boolean = false,
    val symptomEntryAllowed: Boolean = false
)
