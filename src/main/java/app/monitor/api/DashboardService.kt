package app.monitor.api

import api.DashboardResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header

class DashboardService(
    private val client: HttpClient
) : DashboardApi {

    /**
     * Sends a GET to the patient's dashboard path with the token in the X-Auth-Token header.
     */
    override suspend fun getDashboard(token: String, patientId: Long): DashboardResponse {
        val call = client.get(PatientUrls.patientUrl(patientId) + "/dashboard") {
            header("X-Auth-Token", token)
        }
        return call.body()
    }
}
