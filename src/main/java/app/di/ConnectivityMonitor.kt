package app.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Observes network connectivity and exposes the connection state as a flow.
 */
class ConnectivityMonitor(val context: Context) {

    /**
     * Starts false until a callback reports a network, so readers see "disconnected" before the
     * first event.
     */
    val isConnected = MutableStateFlow(false)

    var connectivityManager: ConnectivityManager? = null

    /*
     * Inner class to encapsulate callbacks from ConnectivityManager.
     */
    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        // Called when a network becomes available.
        override fun onAvailable(network: Network) {
            Log.d(STATUS_TAG, "Network available")
            // Sets true as soon as any network appears; a later capabilities change can set it
            // back to false.
            isConnected.value = true
        }

        // Called when the capabilities of a network change.
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)

            // Check for INTERNET, NOT_RESTRICTED and VALIDATED capabilities.
            val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val isNotRestricted = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // Counts as connected only when all three capabilities hold; a network that has not
            // yet been validated reads as disconnected.
            val isConnected = hasInternet && isNotRestricted && isValidated

            Log.d(STATUS_TAG, "Network status: " + (if (isConnected) "Connected" else "Disconnected"))
            this@ConnectivityMonitor.isConnected.value = isConnected
        }

        // Called when a network is lost.
        override fun onLost(network: Network) {
            Log.d(STATUS_TAG, "Network lost")
            // The network argument is ignored, so losing any network clears the flag.
            isConnected.value = false
        }
    }

    val networkCallback = ConnectivityCallback()

    companion object {
        private const val STATUS_TAG = "Connectivity status"
    }
}
