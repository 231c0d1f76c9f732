/*
 * Wraps a downstream collector so that each list of fuel prices it receives is mapped with
 * toFuelType and passed on.
 */
package com.alsaria.zap.data.repo

import app.model.FuelPrice
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.toFuelType
import kotlinx.coroutines.flow.FlowCollector

class FuelTypeFlowCollector(
    private val collector: FlowCollector<List<FuelType>>,
) : FlowCollector<List<FuelPrice>> {

    override suspend fun emit(value: List<FuelPrice>) {
        collector.emit(value.map { it.toFuelType() })
    }
}
