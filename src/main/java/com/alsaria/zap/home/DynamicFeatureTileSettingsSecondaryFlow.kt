package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Second flow wrapper that maps each emitted list of raw maps to DynamicFeatureTileSettings
internal class DynamicFeatureTileSettingsSecondaryFlow(
    private val flow: Flow<*>,
    private val activity: HomeActivity,
) : Flow<List<DynamicFeatureTileSettings>> {

    override suspend fun collect(collector: FlowCollector<List<DynamicFeatureTileSettings>>) {
        // Same mapping as the primary settings flow, built as a separate class so a second
        // upstream can be adapted independently.
        flow.collect(DynamicFeatureTileSettingsSecondaryCollector(collector, activity))
    }

}
