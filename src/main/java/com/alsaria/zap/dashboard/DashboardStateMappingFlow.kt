/*
 * Each collect call wraps the caller's collector in a new DashboardStateMappingCollector and
 * collects source through it. Every collector therefore starts its own collection of source and
 * its own mapping.
 */
package com.alsaria.zap.dashboard

import app.dashboard.home.StationCardRule
import app.dashboard.home.StationListRule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the source [StationListRule]s to [StationCardRule]s through [DashboardStateMappingCollector].
 */
class DashboardStateMappingFlow(
    private val source: Flow<StationListRule>,
    private val viewModel: DashboardViewModel
) : Flow<StationCardRule> {

    override suspend fun collect(collector: FlowCollector<StationCardRule>) {
        source.collect(
            DashboardStateMappingCollector(collector, viewModel)
        )
    }
}
