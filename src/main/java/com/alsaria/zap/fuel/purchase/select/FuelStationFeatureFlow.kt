/*
 * Exposes a feature-list flow that, on each collection, collects the wrapped flow through
 * FuelFeatureFilterCollector, so downstream collectors receive fuel features only.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.db.model.StationFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FuelStationFeatureFlow(private val flow: Flow<List<StationFeature>>) : Flow<List<StationFeature>> {
    override suspend fun collect(collector: FlowCollector<List<StationFeature>>) {
        flow.collect(FuelFeatureFilterCollector(collector))
    }
}
