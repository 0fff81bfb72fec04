/*
 * Serializable request body pairing a new password with a reset code; both are required and
 * non-null, and equality compares both fields.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
class ResetPasswordRequest(
    val password: String,
    val resetCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordRequest) return false

        if (password != other.password) return false
        if (resetCode != other.resetCode) return false

        return true
    }

    override fun hashCode(): Int {
        // The password hash is multiplied by 31 before the reset code's hash is added, so swapping
        // the two values generally gives a different hash.
        var result = password.hashCode()
        result = 31 * result + resetCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResetPasswordRequest(password=$password, resetCode=$resetCode)"
    }
}
