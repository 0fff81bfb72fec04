/*
 * Account state for an assigned monitor, holding its serial number, device type, message and
 * optional video.
 */
package account

import api.ZioDeviceType
import app.onboarding.VideoContent
import provider.TextValue

data class MonitorAssigned(
    val message: TextValue,
    val serialNumber: String,
    val monitorType: ZioDeviceType,
    val videoContent: VideoContent?,
) : AccountState()
