package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.launchdarkly.FuelSubsidyStations
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each subsidy station emission into a flag, checked against the view model's
 * station.
 */
internal class FuelSubsidyAvailableCollector(
    private val model: PumpSelectViewModel,
    val collector: FlowCollector<Boolean>,
) : FlowCollector<FuelSubsidyStations> {
    override suspend fun emit(value: FuelSubsidyStations) {
        // The station id is read at emission time.
        collector.emit(value.isFuelSubsidyAvailableStation(model.stationId))
    }
}
