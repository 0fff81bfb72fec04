/*
 * Fetches one patient's dashboard with a session token.
 */
package app.monitor.api

import api.DashboardResponse

interface DashboardApi {
    suspend fun getDashboard(token: String, patientId: Long): DashboardResponse
}
