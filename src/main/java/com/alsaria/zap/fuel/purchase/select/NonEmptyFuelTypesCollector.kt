/*
 * Wraps a downstream collector and forwards each emitted fuel type list, except that empty lists
 * are silently dropped.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuel.purchase.FuelType
import kotlinx.coroutines.flow.FlowCollector

/**
 * See [NonEmptyFuelTypesFlow].
 */
internal class NonEmptyFuelTypesCollector(
        private val collector: FlowCollector<List<FuelType>>
) : FlowCollector<List<FuelType>> {

    override suspend fun emit(value: List<FuelType>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
