/*
 * Presents a flow of raw map lists as a flow of tile settings: each collect call collects the
 * source anew through a fresh converting collector that forwards downstream.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TileSettingsFlow(
    private val flow: Flow<List<Map<*, *>>>,
    private val activity: HomeActivity
) : Flow<List<DynamicFeatureTileSettings>> {
    override suspend fun collect(collector: FlowCollector<List<DynamicFeatureTileSettings>>) {
        flow.collect(TileSettingsCollector(collector, activity))
    }
}
