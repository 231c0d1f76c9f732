/*
 * Wraps a vehicle-list flow so collectors receive the primary vehicle, or null, for each list it
 * emits.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.vehicle.Vehicle

class PrimaryVehicleFlow(private val flow: Flow<List<Vehicle>>) : Flow<Vehicle?> {

    public override suspend fun collect(collector: FlowCollector<Vehicle?>) {
        flow.collect(PrimaryVehicleCollector(collector))
    }
}
