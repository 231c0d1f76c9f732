/*
 * Chooses the vehicle state from the load flags and the vehicle list.
 */
package com.alsaria.zap.dashboard

import vehicle.VehicleState
import my.setel.client.model.vehicle.Vehicle

internal object PrimaryVehicleStateBuilder {
    fun buildState(
        vehicles: List<Vehicle>,
        loading: Boolean,
        failed: Boolean,
        hasPrimary: Boolean
    ) = when {
        // Loading takes priority over failure. A failed load or a missing primary gives a flag
        // that carries hasPrimary.
        loading -> VehicleState.VehicleStateNone
        failed || !hasPrimary -> VehicleState.VehicleStateFlag(hasPrimary)
        else -> VehicleState.VehicleStatePrimary(
            vehicles.firstOrNull { it.isPrimaryVehicle == true },
            vehicles
        )
    }
}
