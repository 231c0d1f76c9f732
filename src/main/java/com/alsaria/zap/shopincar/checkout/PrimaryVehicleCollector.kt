/*
 * Receives vehicle lists and forwards the first vehicle whose isPrimaryVehicle is true, so a null
 * flag counts as false. An empty list forwards null.
 */
package com.alsaria.zap.shopincar.checkout

import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.vehicle.Vehicle

class PrimaryVehicleCollector(
    private val collector: FlowCollector<Vehicle?>
) : FlowCollector<List<Vehicle>> {
    override suspend fun emit(value: List<Vehicle>) {
        val primary = value.firstOrNull { it.isPrimaryVehicle == true }
        collector.emit(primary)
    }
}
