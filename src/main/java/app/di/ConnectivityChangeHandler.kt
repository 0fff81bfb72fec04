/*
 * Logs every reported state, but writes it to the provider and notifies the listener only when it
 * differs, so two true reports notify once.
 */
package app.di

class ConnectivityChangeHandler(private val statusProvider: ConnectionStatusProvider) : (Boolean) -> Unit {

    override fun invoke(connected: Boolean) {
        statusProvider.logger.log("before: connected=${statusProvider.connected}, after: connected=$connected")
        if (connected != statusProvider.connected) {
            statusProvider.connected = connected
            statusProvider.listener.onConnectionChanged(connected)
        }
    }
}
