package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow wrapper that maps each emitted list of raw maps to DynamicFeatureTileSettings
internal class DynamicFeatureTileSettingsFlow(
    private val flow: Flow<*>,
    private val activity: HomeActivity,
) : Flow<List<DynamicFeatureTileSettings>> {
    override suspend fun collect(collector: FlowCollector<List<DynamicFeatureTileSettings>>) {
        // Each collection of this flow creates a fresh collector, so every collector re-reads the
        // upstream flow and gets its own mapping pipeline.
        flow.collect(DynamicFeatureTileSettingsCollector(collector, activity))
    }
}
