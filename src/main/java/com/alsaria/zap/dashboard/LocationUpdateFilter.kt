/*
 * Wraps a downstream collector and forwards a location update only when it lies far enough from
 * the view model's current location.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.UserLocation
import app.ui.GeoUtils
import kotlinx.coroutines.flow.FlowCollector

internal class LocationUpdateFilter(
    private val collector: FlowCollector<UserLocation>,
    private val viewModel: DashboardViewModel
) : FlowCollector<UserLocation> {
    override suspend fun emit(value: UserLocation) {
        val distance = GeoUtils.distanceBetween(viewModel.currentUserLocation.toLatLng(), value.toLatLng())
        // Distance Filter, default -> 25m
        if (distance > (viewModel.feedState?.distanceInMeters ?: 25)) {
            // The check is strict: with no feed state, a fix exactly 25 away is dropped and one 26
            // away is forwarded.
            collector.emit(value)
        }
    }
}
