/*
 * Wraps a source flow so that each collection passes through a LocationUpdateFilter, dropping
 * updates that are too close.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationUpdateFlow(
    private val source: Flow<UserLocation>,
    private val viewModel: DashboardViewModel
) : Flow<UserLocation> {
    override suspend fun collect(collector: FlowCollector<UserLocation>) {
        // Each collect call subscribes to the source anew with a new filter.
        source.collect(LocationUpdateFilter(collector, viewModel))
    }
}
