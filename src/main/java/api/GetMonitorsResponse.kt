/*
 * Pairs a list of monitors with a session token that may be null.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
data class GetMonitorsResponse(val monitors: List<Monitor>, val sessionToken: String?)
