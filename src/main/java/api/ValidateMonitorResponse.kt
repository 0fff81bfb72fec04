/*
 * Monitor validation result with type, a transmissions flag and a validity flag.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any is missing.
 */
@Serializable
@SerialName("com.brisatro.myzio.shared.api.ValidateMonitorResponse")
data class ValidateMonitorResponse(val monitorType: MonitorType, val transmissions: Boolean, val valid: Boolean)
