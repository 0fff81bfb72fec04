/*
 * Serializable acknowledgement for token registration; message defaults to "Success" when the key
 * is absent, and equality and hashing use only message.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
class RegisterTokenResponse(
    val message: String = "Success"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterTokenResponse) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "RegisterTokenResponse(message=$message)"
    }
}
