/*
 * Answers isConnected from a cached flag that is seeded from ConnectivityMonitor's current
 * StateFlow value at construction and later updated by ConnectivityChangeHandler.
 */
package app.di

import app.logging.Logger2

class ConnectionStatusProvider(val connectivityMonitor: ConnectivityMonitor, listener: ConnectionListener, val logger: Logger2) :
    ConnectionStatus {

    val listener: ConnectionListener
    var connected: Boolean
        
    init {
        this.listener = listener
        connected = connectivityMonitor.isConnected.value
    }

    @Override
    override fun isConnected(): Boolean {
        return connected
    }
}
