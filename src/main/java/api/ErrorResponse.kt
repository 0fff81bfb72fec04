/*
 * Decodes an error body that lists ErrorInfo entries, and turns a failed Ktor response into an
 * MviEvent.Failed. toFailed reads the body as an ErrorResponse and takes the first entry's code
 * and message. If there is no entry, it falls back to the HTTP status description. The exception
 * itself and the caller's parameter are passed through in every case.
 */
package api

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.serialization.Serializable
import mvi.MviEvent

@Serializable
class ErrorResponse(
    val errors: List<ErrorInfo> = listOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false

        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int {
        return errors.hashCode()
    }

    override fun toString(): String {
        return "ErrorResponse(errors=$errors)"
    }
}

/**
 * Marked suspend because reading the response body suspends; every branch reports
 * response.status.value as the HTTP status.
 */
suspend fun ResponseException.toFailed(parameter: Any?): MviEvent.Failed =
    try {
        val errorResponse = response.body<ErrorResponse>()
        // Only the first error is used: with errors [{code=7}, {code=9}] the result carries code
        // 7, while an empty list falls to the status-description branch.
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
        // Reached when the body cannot be read or is not ErrorResponse JSON; the result is the
        // same as for an empty error list.
        MviEvent.Failed(
            httpStatus = response.status.value,
            message = response.status.description,
            error = this,
            parameter = parameter
        )
    }
