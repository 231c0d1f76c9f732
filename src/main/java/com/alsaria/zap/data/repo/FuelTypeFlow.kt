/*
 * Turns a flow of fuel price lists into a flow of fuel type lists, converting each list as it is
 * collected.
 */
package com.alsaria.zap.data.repo

import app.model.FuelPrice
import com.alsaria.zap.fuel.purchase.FuelType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FuelTypeFlow(private val flow: Flow<List<FuelPrice>>) : Flow<List<FuelType>> {

    override suspend fun collect(collector: FlowCollector<List<FuelType>>) {
        flow.collect(FuelTypeFlowCollector(collector))
    }
}
