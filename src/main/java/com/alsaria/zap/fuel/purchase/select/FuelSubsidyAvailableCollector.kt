package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.launchdarkly.FuelSubsidyStations
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each subsidy station emission into a flag, checked against the view model's current amount
 * state.
 */
internal class FuelSubsidyAvailableCollector(
    private val model: PumpSelectViewModel,
    val collector: FlowCollector<Boolean>,
) : FlowCollector<FuelSubsidyStations> {
    override suspend fun emit(value: FuelSubsidyStations) {
        // The amount state is read at emission time, so a later state change alone does not
        // re-emit.
        collector.emit(value.isFuelSubsidyAvailableStation(model.amountState))
    }
}
