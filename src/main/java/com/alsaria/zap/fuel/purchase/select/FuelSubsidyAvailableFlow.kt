/*
 * Boolean flow over subsidy station emissions: each collect call collects the source through
 * FuelSubsidyAvailableCollector, which checks every emission against the given view model's
 * station.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.launchdarkly.FuelSubsidyStations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FuelSubsidyAvailableFlow(
    private val model: PumpSelectViewModel,
    val flow: Flow<FuelSubsidyStations>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            FuelSubsidyAvailableCollector(
                model = model,
                collector = collector,
            )
        )
    }
}
