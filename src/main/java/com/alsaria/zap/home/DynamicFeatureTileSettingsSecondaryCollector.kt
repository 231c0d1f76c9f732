package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.FlowCollector

// Converts each map of an emitted list to DynamicFeatureTileSettings, skipping entries that fail to convert
internal class DynamicFeatureTileSettingsSecondaryCollector(
    private val collector: FlowCollector<List<DynamicFeatureTileSettings>>,
    private val activity: HomeActivity,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Unchecked cast: non-list emissions throw; maps that convertValue returns null for are
        // skipped, not reported.
        val settings = (value as List<Map<*, *>>).mapNotNull { item ->
            activity.featureManager.convertValue(item, DynamicFeatureTileSettings::class.java)
        }
        // Always emits once per upstream value, including empty results.
        collector.emit(settings)
    }

}
