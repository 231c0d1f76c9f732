package com.alsaria.zap.dashboard.stationDetails


/**
 * Forwards one StationSpotlight to onSpotlightClicked. The receiver must be a
 * StationDetailsFragment, or the cast throws ClassCastException.
 */
internal class SpotlightActionAdapter(
    private val receiver: Any,
) : Function1<StationSpotlight, Unit> {
    override fun invoke(p1: StationSpotlight) = onSpotlightAction2(p1)

    private fun onSpotlightAction2(p1: StationSpotlight) {
        (receiver as StationDetailsFragment).onSpotlightClicked(p1)
    }
}
