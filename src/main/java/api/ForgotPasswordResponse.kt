/*
 * A forgot-password reply with no properties, so it serializes with no fields.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
object ForgotPasswordResponse
