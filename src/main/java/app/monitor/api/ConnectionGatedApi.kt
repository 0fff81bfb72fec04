/*
 * Puts two request paths behind one connectivity check. Secure calls go to the secure requester,
 * and plain calls run their block directly. When offline, each path logs a message and returns a
 * Failed event with connected = false.
 */
package app.monitor.api

import app.di.ConnectionStatusProvider
import app.di.NetworkConnectionStatus
import app.logging.Logger2
import mvi.MviEvent
import secure.SecureRequestHandler
import secure.SecureRequester

// Forwards requests only while a connection is available.
internal class ConnectionGatedApi(
    connectivity: NetworkConnectionStatus,
    api: SecureRequestHandler,
    private val logger: Logger2,
) : Requester {
    private val connectivity: ConnectionStatusProvider = connectivity
    private val api: SecureRequester = api

    override fun isReady(): Boolean = connectivity.isConnected()

    override suspend fun <V : Any> fetchFromService(
        request: Any?,
        coldStart: Boolean,
        block: suspend (String) -> V
    ): MviEvent<V> =
        if (isReady()) {
            api.callSecureApi(request, coldStart, block)
        } else {
            logger.log("No connection for secure api")
            MviEvent.Failed(connected = false)
        }

    override suspend fun <V : Any> executeService(
        request: Any?,
        block: suspend () -> V
    ): MviEvent<V> =
        if (isReady()) {
            // The block runs here directly, not through the secure requester, so it receives no
            // string argument.
            MviEvent.runCatchingSuspend(request, block) as MviEvent<V>
        } else {
            logger.log("No connection for api")
            MviEvent.Failed(connected = false)
        }
}
