package api

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import mvi.MviEvent

/**
 * Builds a Failed event from an HTTP error, preferring the server's own error code and message
 * over the status line.
 */
suspend fun ResponseException.toFailed(parameter: Any?): MviEvent.Failed =
    try {
        // If the body isn't an ErrorResponse, this throws and the catch falls back to the HTTP
        // status.
        val errorResponse = response.body<ErrorResponse>()
        // Only the first error is used. An empty list falls back to the status description.
        val errorInfo = errorResponse.errors.firstOrNull()
        if (errorInfo != null) {
            MviEvent.Failed(response.status.value, errorInfo.code, errorInfo.message, this, parameter)
        } else {
            MviEvent.Failed(
                httpStatus = response.status.value,
                message = response.status.description,
                error = this,
                parameter = parameter
            )
        }
    } catch (e: Exception) {
        MviEvent.Failed(
            httpStatus = response.status.value,
            message = response.status.description,
            error = this,
            parameter = parameter
        )
    }
