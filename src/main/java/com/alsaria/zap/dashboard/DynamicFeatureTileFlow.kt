/*
 * Wraps a flow of raw map lists so that collectors receive typed tile settings lists.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DynamicFeatureTileFlow(private val flow: Flow<List<Map<*, *>>>, private val viewModel: DashboardViewModel) : Flow<List<DynamicFeatureTileSettings>> {
    /**
     * Nothing converts until collect is called. Each collection re-collects the source through a
     * new DynamicFeatureTileCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<DynamicFeatureTileSettings>>) = flow.collect(DynamicFeatureTileCollector(collector, viewModel))
}
