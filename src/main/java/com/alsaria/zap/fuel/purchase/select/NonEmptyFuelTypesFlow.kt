/*
 * Flow that collects its source through NonEmptyFuelTypesCollector, so collectors receive every
 * list from the source except empty ones.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuel.purchase.FuelType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out the empty list of [FuelType]s.
 */
internal class NonEmptyFuelTypesFlow(private val source: Flow<List<FuelType>>) :
        Flow<List<FuelType>> {

    override suspend fun collect(collector: FlowCollector<List<FuelType>>) {
        source.collect(NonEmptyFuelTypesCollector(collector))
    }
}
