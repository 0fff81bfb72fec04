package session

import mvi.MviEvent

/**
 * The session: the stored token and password, and calls that need the token.
 */
interface SessionContract {
    /**
     * Runs block with the stored session token; when the server denies it and refreshOnInvalid is
     * set, logs in again with the stored password and runs block once more with the new token.
     */
    suspend fun <T> callSecureApi(
        parameter: Any? = null,
        refreshOnInvalid: Boolean = true,
        block: suspend (sessionToken: String) -> T,
    ): MviEvent<T>

    fun matchesPassword(password: String): Boolean

    fun hasSessionToken(): Boolean

    fun clear()

    fun saveSession(sessionToken: String?, password: String?)
}
