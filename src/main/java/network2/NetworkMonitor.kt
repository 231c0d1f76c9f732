/*
 * Contract for online state, with a change listener and a shutdown hook.
 */
package network2

interface NetworkMonitor {

    val isOnline: Boolean

    interface Listener {
        fun onNetworkChanged(isOnline: Boolean)
    }

    fun shutdown()
}
