package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.UserLocation
import app.ui.GeoUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that filters locations before emitting them.
 */
class LocationFlowCollector(
    private val collector: FlowCollector<UserLocation>,
    private val viewModel: DashboardViewModel
) : FlowCollector<UserLocation> {
    override suspend fun emit(value: UserLocation) {
        // Only emit if the distance between the current user location and value
        // is greater than the distance threshold
        val distance = GeoUtils.distanceBetween(
            viewModel.getUserLocation().toLatLng(),
            value.toLatLng()
        )

        // Falls back to 25 when there is no dashboard state or it gives no threshold; the unit is
        // whatever distanceBetween returns.
        val threshold = viewModel.getDashboardState()?.getDistanceThreshold() ?: 25
        // Strictly greater, so a location exactly at the threshold distance is dropped rather than
        // emitted.
        if (distance > threshold) {
            collector.emit(value)
        }
    }
}
