/*
 * Serializable error entry holding a numeric code and a message, with value equality over both
 * fields.
 */
package api

import kotlinx.serialization.Serializable

/**
 * Both properties have defaults (0 and an empty string), so an entry that lacks either key still
 * decodes.
 */
@Serializable
class ErrorInfo(
    val code: Int = 0,
    val message: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorInfo) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorInfo(code=$code, message=$message)"
    }
}
