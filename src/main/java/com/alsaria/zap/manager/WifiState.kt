/*
 * Models Wi-Fi as available, weak or unavailable, with an optional switched-on flag.
 */
package com.alsaria.zap.manager

sealed class WifiState(
    open val isWifiOn: Boolean? = null,
) {
    data class Available(
        override val isWifiOn: Boolean? = null,
    ) : WifiState()

    data class Weak(
        override val isWifiOn: Boolean?,
    ) : WifiState()

    data object Unavailable : WifiState()
}
