/*
 * Turns the fragment's showStationDetails into a (String?) -> Unit function value.
 */
package com.alsaria.zap.dashboard

internal class StationDetailsRef(private val receiver: DiscoveryBaseFragment) :
    (String?) -> Unit {
    override fun invoke(p1: String?) {
        receiver.showStationDetails(p1)
    }
}
