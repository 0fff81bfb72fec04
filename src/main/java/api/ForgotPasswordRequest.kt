/*
 * Carries the username as the serializable body of a forgot-password request.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(val username: String)
