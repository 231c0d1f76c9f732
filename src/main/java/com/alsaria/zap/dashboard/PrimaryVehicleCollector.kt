/*
 * Passes on the first primary vehicle of each emitted list.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.vehicle.Vehicle

class PrimaryVehicleCollector(private val collector: FlowCollector<Vehicle?>) : FlowCollector<List<Vehicle>> {

    public override suspend fun emit(vehicles: List<Vehicle>) {
        // Null if no vehicle is primary or the list is empty.
        collector.emit(vehicles.firstOrNull { it.isPrimaryVehicle == true })
    }
}
