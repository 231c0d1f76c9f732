package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that only passes on locations far enough from the current user location.
 */
class LocationFlow(
    private val flow: Flow<UserLocation>,
    private val viewModel: DashboardViewModel
) : Flow<UserLocation> {
    /**
     * Each collection wraps the downstream collector in a fresh LocationFlowCollector, so the
     * filter reads the view model's current location and threshold at every emission.
     */
    override suspend fun collect(collector: FlowCollector<UserLocation>) {
        val locationFlowCollector = LocationFlowCollector(collector, viewModel)
        flow.collect(locationFlowCollector)
    }
}
