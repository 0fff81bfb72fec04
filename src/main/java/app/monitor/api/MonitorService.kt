/*
 * Calls the monitor endpoints through a Ktor client and decodes each response body into its
 * response type. getMonitors sends the token in a header, while validateMonitor sends no auth
 * header.
 */
package app.monitor.api

import io.ktor.client.HttpClient

import api.GetMonitorsResponse
import api.ValidateMonitorResponse

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header

internal class MonitorService(
    private val client: HttpClient
) : MonitorApi {

    override suspend fun getMonitors(token: String, patientId: Long): GetMonitorsResponse {
        val call = client.get(PatientUrls.patientUrl(patientId) + "/monitors") {
            header("X-Auth-Token", token)
        }
        // A body of another shape makes the decoding throw.
        return call.body()
    }

    override suspend fun validateMonitor(serialNumber: String): ValidateMonitorResponse {
        val path = "/serial_numbers/" + serialNumber
        // This URL is built from ApiClient.host and a /v3 prefix rather than from PatientUrls as
        // in getMonitors.
        val url = "https://" + ApiClient.host + "/v3" + path
        val call = client.get(url)
        return call.body()
    }
}
