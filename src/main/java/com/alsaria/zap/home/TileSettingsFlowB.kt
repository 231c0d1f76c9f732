/*
 * Exposes raw map lists as tile settings: every collection subscribes to the source and routes
 * each list through a newly built converting collector to the caller.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TileSettingsFlowB(
    private val flow: Flow<List<Map<*, *>>>,
    private val activity: HomeActivity
) : Flow<List<DynamicFeatureTileSettings>> {
    override suspend fun collect(collector: FlowCollector<List<DynamicFeatureTileSettings>>) {
        flow.collect(TileSettingsCollectorB(collector, activity))
    }
}
