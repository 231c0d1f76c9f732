/*
 * Turns the fragment's fuel purchase action into a function that takes a station id and forwards
 * it unchanged.
 */
package com.alsaria.zap.dashboard

internal class PurchaseFuelFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<String, Unit> {
    override fun invoke(
        stationId: String,
    ) = onPurchaseFuel(
        stationId = stationId,
    )

    private fun onPurchaseFuel(
        stationId: String,
    ) {
        receiver.onPurchaseFuel(stationId)
    }
}
