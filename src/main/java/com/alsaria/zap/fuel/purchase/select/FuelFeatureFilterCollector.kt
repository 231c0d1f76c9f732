/*
 * Wraps a downstream collector and forwards each emitted list after keeping only the entries whose
 * typeId equals fuel.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.db.model.StationFeature
import kotlinx.coroutines.flow.FlowCollector

class FuelFeatureFilterCollector<T>(
    private val collector: FlowCollector<List<StationFeature>>
) : FlowCollector<T> {

    // Passes on only the features of type "fuel"
    override suspend fun emit(value: T) {
        collector.emit((value as List<StationFeature>).filter { it.typeId == "fuel" })
    }
}
