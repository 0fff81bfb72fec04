/*
 * Lists a patient's monitors with the session token, or checks a serial number without any token.
 */
package app.monitor.api

import api.GetMonitorsResponse
import api.ValidateMonitorResponse

interface MonitorApi {
    suspend fun getMonitors(token: String, patientId: Long): GetMonitorsResponse

    suspend fun validateMonitor(serialNumber: String): ValidateMonitorResponse
}
