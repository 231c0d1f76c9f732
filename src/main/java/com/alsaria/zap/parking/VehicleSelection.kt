/*
 * Models the vehicle choice as one chosen vehicle, no vehicles at all, or none selected.
 */
package com.alsaria.zap.parking

import my.setel.client.model.vehicle.Vehicle

sealed class VehicleSelection {
    data class VehicleSelected(val vehicle: Vehicle) : VehicleSelection()
    data object NoVehicles : VehicleSelection()
    data object NoneSelected : VehicleSelection()
}
