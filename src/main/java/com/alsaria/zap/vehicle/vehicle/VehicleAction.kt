/*
 * Distinguishes picking an existing vehicle from choosing to add a new one.
 */
package com.alsaria.zap.vehicle.vehicle

import my.setel.client.model.vehicle.Vehicle

sealed class VehicleAction {
    data class VehicleItem(val vehicle: Vehicle) : VehicleAction()
    data object AddNewVehicle : VehicleAction()
}
