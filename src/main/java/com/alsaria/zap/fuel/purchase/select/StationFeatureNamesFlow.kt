/*
 * Flow of id lists over a station feature flow: each collect call collects the source through
 * StationFeatureNamesCollector, so every feature list arrives as its ids.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.db.model.StationFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StationFeatureNamesFlow(
    val flow: Flow<List<StationFeature>>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(
            StationFeatureNamesCollector(
                collector = collector,
            )
        )
    }
}
