package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.PlaceRow

/**
 * Adapts onStartChargingClick to a two-argument callback taking place rows and a flag.
 */
internal class StartChargingClickFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function2<List<PlaceRow>, Boolean, Unit> {
    override fun invoke(
        p0: List<PlaceRow>,
        p1: Boolean,
    ) = invokeSuspend(
        p0 = p0,
        p1 = p1,
    )

    fun invokeSuspend(
        p0: List<PlaceRow>,
        p1: Boolean,
    ) {
        // The list and flag are forwarded in the same order received.
        receiver.onStartChargingClick(
            p0,
            p1,
        )
    }
}
