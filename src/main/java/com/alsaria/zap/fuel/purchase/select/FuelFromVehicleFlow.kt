/*
 * Boolean flow over a settings flow: each collect call collects the source through
 * FuelFromVehicleCollector, so subscribers only ever see the fuel-from-vehicle flag.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.FuelSubsidySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FuelFromVehicleFlow(
    val flow: Flow<FuelSubsidySettings>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            FuelFromVehicleCollector(
                collector = collector,
            )
        )
    }
}
