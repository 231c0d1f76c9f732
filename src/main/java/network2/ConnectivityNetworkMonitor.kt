/*
 * Tracks whether any network with internet capability is present and reports changes to a
 * listener. Building an instance registers a ConnectivityManager callback, and shutdown
 * unregisters it. Each available or lost event scans all networks again, so the listener gets the
 * overall online state and not just the state of the network that changed. isOnline does its own
 * fresh scan each time it is read.
 */
package network2

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
internal class ConnectivityNetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.Listener,
) : NetworkMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            updateOnlineState(network, true)
        }

        override fun onLost(network: Network) {
            updateOnlineState(network, false)
        }
    }

    init {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    private fun hasInternetCapability(network: Network): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * The network named in the event takes the state the callback passed in, and the others are
     * queried. For example, if Wi-Fi is lost while a cellular network still has internet, the scan
     * finds cellular and the listener gets true.
     */
    private fun updateOnlineState(networkToUpdate: Network, onlineState: Boolean) {
        var isAnyNetworkAvailable = false
        for (network in connectivityManager.allNetworks) {
            val isOnline = if (network == networkToUpdate) {
                onlineState
            } else {
                hasInternetCapability(network)
            }
            if (isOnline) {
                isAnyNetworkAvailable = true
                break
            }
        }
        listener.onNetworkChanged(isAnyNetworkAvailable)
    }

    /**
     * This is recomputed from the current networks on every read and is not cached from callback
     * events.
     */
    override val isOnline: Boolean
        get() {
            return connectivityManager.allNetworks.any { network ->
                hasInternetCapability(network)
            }
        }

    override fun shutdown() = connectivityManager.unregisterNetworkCallback(networkCallback)
}
