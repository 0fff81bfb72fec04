package app.di

import app.logging.Logger2

class ConnectionStatusProvider(private val connectivityMonitor: ConnectivityMonitor, listener: ConnectionManager, val logger: Logger2) :
    ConnectionStatus {

    val listener: ConnectionListener
    var connected: Boolean
        
    init {
        this.listener = listener
        // Seeded once from the monitor's current value; later updates are written by
        // ConnectivityChangeHandler.
        connected = connectivityMonitor.connectedState.value
    }

    @Override
    override fun isConnected(): Boolean {
        return connected
    }
}
