/*
 * Network monitor that always reports online and has nothing to release.
 */
package network2

class AlwaysOnlineNetworkMonitor : NetworkMonitor {
    override val isOnline = true
    override fun shutdown() {}
}
