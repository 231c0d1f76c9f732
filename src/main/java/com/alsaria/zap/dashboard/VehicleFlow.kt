/*
 * Exposes a flow of vehicle lists as a flow of a single nullable vehicle. Each collect routes the
 * source's lists through PrimaryVehicleCollector, which picks what is emitted.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.vehicle.Vehicle

class VehicleFlow(
    private val source: Flow<List<Vehicle>>,
) : Flow<Vehicle?> {
    override suspend fun collect(collector: FlowCollector<Vehicle?>) {
        source.collect(PrimaryVehicleCollector(collector))
    }
}
