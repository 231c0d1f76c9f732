/*
 * Wraps the fragment's find-nearby-station click handler as a no-argument function value.
 */
package com.alsaria.zap.dashboard

internal class FindNearbyStationFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function0<Unit> {
    override fun invoke() = onFindNearbyStationClick()

    fun onFindNearbyStationClick() {
        receiver.onFindNearbyStationClick()
    }
}
