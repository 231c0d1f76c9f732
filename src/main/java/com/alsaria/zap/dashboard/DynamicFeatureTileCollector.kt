/*
 * Converts each raw map from upstream into DynamicFeatureTileSettings through the view model's
 * feature manager and forwards the list.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import kotlinx.coroutines.flow.FlowCollector

internal class DynamicFeatureTileCollector(private val collector: FlowCollector<List<DynamicFeatureTileSettings>>, private val viewModel: DashboardViewModel) : FlowCollector<List<Map<*, *>>> {
    override suspend fun emit(p1: List<Map<*, *>>) {
        // Maps for which convertValue returns null are dropped, so the output can be shorter than
        // the input.
        val asList = p1.mapNotNull { viewModel.featureManager.convertValue(it, DynamicFeatureTileSettings::class.java) }

        collector.emit(asList)
    }
}
