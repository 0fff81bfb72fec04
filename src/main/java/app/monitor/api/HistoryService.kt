package app.monitor.api

import api.HistoryResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header

/**
 * The patient's history (symptom logs and button presses) from the patient's history path.
 */
internal class HistoryService(
    private val client: HttpClient
) : HistoryApi {

    override suspend fun getHistory(token: String, patientId: Long): HistoryResponse {
        val call = client.get(PatientUrls.patientUrl(patientId) + "/history") {
            header("X-Auth-Token", token)
        }
        return call.body()
    }
}

internal typealias SymptomHistoryService = HistoryService
