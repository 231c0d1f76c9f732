/*
 * Turns the fragment's start-charging click handler into a Function2 that takes the place rows and
 * whether only one EV station is involved.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.PlaceRow

internal class StartChargingClickFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function2<List<PlaceRow>, Boolean, Unit> {
    override fun invoke(
        places: List<PlaceRow>,
        isSingleEvStation: Boolean,
    ) = onStartChargingClick(
        places = places,
        isSingleEvStation = isSingleEvStation,
    )

    fun onStartChargingClick(
        places: List<PlaceRow>,
        isSingleEvStation: Boolean,
    ) {
        // Forwards the list and the flag in the same order, with no filtering, so an empty list
        // reaches the fragment unchanged.
        receiver.onStartChargingClick(
            places,
            isSingleEvStation,
        )
    }
}
