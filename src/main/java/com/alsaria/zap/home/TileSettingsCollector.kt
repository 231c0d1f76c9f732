/*
 * Converts each emitted list of raw maps into tile settings through the activity's feature
 * manager, dropping entries that convert to null; an empty result list is still passed downstream.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.FlowCollector

class TileSettingsCollector(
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
