/*
 * Asks the server about the given mobile app version.
 */
package app.monitor.api

import api.VersionResponse

interface VersionApi {
    suspend fun getMobileVersion(version: String): VersionResponse
}
