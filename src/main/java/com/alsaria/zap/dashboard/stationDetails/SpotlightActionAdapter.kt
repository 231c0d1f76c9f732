package com.alsaria.zap.dashboard.stationDetails


/**
 * Forwards one StationSpotlight to onSpotlightClicked. The receiver must be a
 * StationDetailsFragment, or the cast throws ClassCastException.
 */
internal class SpotlightActionAdapter(
    private val receiver: Any,
) : Function1<StationSpotlight, Unit> {
    override fun invoke(spotlight: StationSpotlight) = onSpotlightAction(spotlight)

    private fun onSpotlightAction(spotlight: StationSpotlight) {
        (receiver as StationDetailsFragment).onSpotlightClicked(spotlight)
    }
}
