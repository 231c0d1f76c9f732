/*
 * Forwards each list of station features as the list of their ids, keeping order and size, so an
 * empty list stays empty.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.db.model.StationFeature
import kotlinx.coroutines.flow.FlowCollector

internal class StationFeatureNamesCollector(
    val collector: FlowCollector<List<String>>,
) : FlowCollector<List<StationFeature>> {
    override suspend fun emit(value: List<StationFeature>) {
        collector.emit(value.map { it.id })
    }
}
