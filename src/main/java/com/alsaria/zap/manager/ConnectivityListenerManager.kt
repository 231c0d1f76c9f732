/*
 * Tracks the device's network through a ConnectivityManager callback and publishes it as a
 * WifiState in a StateFlow. The state stays null until registerNetworkCallback has run and a
 * callback fires. onlineFlow and isConnected both read that state together with the
 * WeakInternetOutage feature flag: the first combines them as a stream and the second takes a
 * one-off snapshot. Both yield true when the state is null, when it is Unavailable, or when it is
 * Weak while the flag is on. isOfflineError builds on isConnected.
 */
package com.alsaria.zap.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.alsaria.zap.model.errors.DomainError
import app.featureflags.FeatureFlag
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

@Singleton
class ConnectivityListenerManager @Inject constructor(
    private val context: Context,
    private val featureManager: FeatureManager,
) {
    private var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    companion object

    private val mutableConnectionState = MutableStateFlow<WifiState?>(null)
    val connectionState: StateFlow<WifiState?> = mutableConnectionState.asStateFlow()

    /**
     * Re-evaluates whenever either the connection state or the flag emits, so a Weak state yields
     * false with the flag off and true once the flag turns on.
     */
    val onlineFlow: Flow<Boolean> =
        connectionState
            .combine(
                featureManager
                    .observeBoolean(FeatureFlag.WeakInternetOutage, false),
            ) { state, weakInternetOutage ->
                state == null || state == WifiState.Unavailable ||
                    (weakInternetOutage && state is WifiState.Weak)
            }

    fun isConnected(): Boolean {
        val networkState = connectionState.value
        val networkInOutage = featureManager.isEnabled(FeatureFlag.WeakInternetOutage, false)
        return networkState == null || networkState is WifiState.Unavailable ||
            (networkInOutage && networkState is WifiState.Weak)
    }

    /**
     * True only when isConnected holds and the error is a NetworkException marked offline; any
     * other error type, or null, gives false.
     */
    fun isOfflineError(error: DomainError?): Boolean {
        return isConnected() && error is DomainError.NetworkException && error.isOffline
    }

    fun registerNetworkCallback() {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mutableConnectionState.value = WifiState.Available()
            }

            override fun onLost(network: Network) {
                mutableConnectionState.value = WifiState.Unavailable
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                val isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                // 108 kbps downstream or less counts as a weak connection
                val isWeak = networkCapabilities.linkDownstreamBandwidthKbps <= 108
                // Example: 100 kbps gives Weak and 109 kbps gives Available, each carrying whether
                // the transport is Wi-Fi; every call overwrites whatever onAvailable or onLost
                // last set.
                mutableConnectionState.value = if (isWeak) WifiState.Weak(isWifi) else WifiState.Available(isWifi)
            }
        }

        // From API 24 the callback follows the system default network; older versions instead
        // listen for any network with the internet capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                networkCallback!!,
            )
        }
    }
}
