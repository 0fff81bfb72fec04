/*
 * Fetches one patient's history with a session token.
 */
package app.monitor.api

import api.HistoryResponse

interface HistoryApi {
    suspend fun getHistory(token: String, patientId: Long): HistoryResponse
}
