/*
 * Maps each FuelSubsidySettings emission to its isFuelFromVehicleEnabled flag and passes it to the
 * wrapped collector, one Boolean per input.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.FuelSubsidySettings
import kotlinx.coroutines.flow.FlowCollector

internal class FuelFromVehicleCollector(
    val collector: FlowCollector<Boolean>,
) : FlowCollector<FuelSubsidySettings> {
    override suspend fun emit(value: FuelSubsidySettings) {
        collector.emit(value.isFuelFromVehicleEnabled)
    }
}
