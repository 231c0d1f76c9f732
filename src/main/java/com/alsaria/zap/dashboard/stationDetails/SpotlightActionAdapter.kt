package com.alsaria.zap.dashboard.stationDetails

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards one StationSpotlight to onSpotlightAction. The receiver must be a
 * StationDetailsFragment, or the cast throws ClassCastException.
 */
internal class SpotlightActionAdapter(
    receiver: Any,
) : Function1<StationSpotlight, Unit>, FunctionReferenceImpl(
    1,
    receiver,
    StationDetailsFragment::class.java,
    "onSpotlightAction",
    "onSpotlightAction(Lcom/alsaria/zap/dashboard/stationDetails/StationSpotlight;)V",
    0
) {
    override fun invoke(p1: StationSpotlight) = onSpotlightAction2(p1)

    private fun onSpotlightAction2(p1: StationSpotlight) {
        (receiver as StationDetailsFragment).onSpotlightAction(p1)
    }
}
