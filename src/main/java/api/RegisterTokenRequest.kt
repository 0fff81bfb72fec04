/*
 * Serializable request body carrying a push notification device token, compared and hashed only by
 * that token.
 */
package api

import kotlinx.serialization.Serializable

/**
 * The token has no default and is non-null, so it must be given both when constructing and when
 * decoding.
 */
@Serializable
class RegisterTokenRequest(
    val pushNotificationDeviceToken: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterTokenRequest) return false

        if (pushNotificationDeviceToken != other.pushNotificationDeviceToken) return false

        return true
    }

    override fun hashCode(): Int {
        return pushNotificationDeviceToken.hashCode()
    }

    override fun toString(): String {
        return "RegisterTokenRequest(pushNotificationDeviceToken=$pushNotificationDeviceToken)"
    }
}
