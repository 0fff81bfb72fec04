package api

import kotlinx.serialization.Serializable

/**
 * A missing list decodes as empty, never null.
 */
@Serializable
class ErrorResponse(
    val errors: List<ErrorInfo> = listOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false

        // Lists are equal only with the same ErrorInfo values in the same order.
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
