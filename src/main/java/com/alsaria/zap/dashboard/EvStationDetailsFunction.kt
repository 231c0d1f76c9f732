/*
 * Turns the fragment's station-details action into a function that takes a station id. The id goes
 * to the fragment unchanged, and the private helper only delegates.
 */
package com.alsaria.zap.dashboard

internal class EvStationDetailsFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<String, Unit> {
    override fun invoke(
        evStationId: String,
    ) = showEvStationDetails(
        evStationId = evStationId,
    )

    private fun showEvStationDetails(
        evStationId: String,
    ) {
        receiver.showEvStationDetails(evStationId)
    }
}
