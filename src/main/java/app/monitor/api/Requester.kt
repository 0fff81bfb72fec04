package app.monitor.api

import mvi.MviEvent

/**
 * Server calls as an MviEvent, made only while isReady.
 */
interface Requester {
    /**
     * Calls block with the session token; authenticated lets an invalid session be renewed first.
     */
    suspend fun <V : Any> fetchFromService(
        request: Any? = null,
        authenticated: Boolean = true,
        block: suspend (String) -> V,
    ): MviEvent<V>

    fun isReady(): Boolean

    /**
     * Calls block without a session token.
     */
    suspend fun <V : Any> executeService(
        request: Any?,
        block: suspend () -> V,
    ): MviEvent<V>
}
