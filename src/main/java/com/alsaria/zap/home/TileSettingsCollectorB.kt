/*
 * Turns each incoming list of raw maps into tile settings via the activity's feature manager,
 * skipping maps that convert to null, and emits the possibly shorter list downstream.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.FlowCollector

class TileSettingsCollectorB(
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
