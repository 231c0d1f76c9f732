package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.FlowCollector

// Converts each map of an emitted list to DynamicFeatureTileSettings, skipping entries that fail to convert
internal class DynamicFeatureTileSettingsCollector(
    private val collector: FlowCollector<List<DynamicFeatureTileSettings>>,
    private val activity: HomeActivity,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast is unchecked; a non-list emission throws ClassCastException, and a null from
        // convertValue drops just that entry, so an empty input list emits an empty list.
        val settings = (value as List<Map<*, *>>).mapNotNull { item ->
            activity.featureManager.convertValue(item, DynamicFeatureTileSettings::class.java)
        }
        // Emits even when every entry failed, so downstream sees an empty list rather than
        // nothing.
        collector.emit(settings)
    }

}
