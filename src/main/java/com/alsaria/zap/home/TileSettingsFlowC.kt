/*
 * Wraps a source flow of raw maps so collectors receive tile settings; each collect re-collects
 * the source through a new converting collector bound to the activity.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TileSettingsFlowC(
    private val flow: Flow<List<Map<*, *>>>,
    private val activity: HomeActivity
) : Flow<List<DynamicFeatureTileSettings>> {
    override suspend fun collect(collector: FlowCollector<List<DynamicFeatureTileSettings>>) {
        flow.collect(TileSettingsCollectorC(collector, activity))
    }
}
