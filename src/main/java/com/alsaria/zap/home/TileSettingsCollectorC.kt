/*
 * Maps every emitted list of raw maps to tile settings through the activity's feature manager,
 * omitting null conversions; a list that converts entirely to null still emits an empty list.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.FlowCollector

class TileSettingsCollectorC(
    private val collector: FlowCollector<List<DynamicFeatureTileSettings>>,
    private val activity: HomeActivity
) : FlowCollector<List<Map<*, *>>> {
    override suspend fun emit(value: List<Map<*, *>>) {
        val mapped = value.mapNotNull { raw ->
            activity.featureManager.convertValue(raw, DynamicFeatureTileSettings::class.java)
        }
        collector.emit(mapped)
    }
}
