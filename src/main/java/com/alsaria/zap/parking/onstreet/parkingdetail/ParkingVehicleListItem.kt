/*
 * Defines the vehicle list's row kinds: a row carrying one Vehicle, plus the fixed Title and
 * AddVehicle rows.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import my.setel.client.model.vehicle.Vehicle

sealed class ParkingVehicleListItem {
    data class ParkingVehicle(val vehicle: Vehicle) : ParkingVehicleListItem()

    data object Title : ParkingVehicleListItem()

    data object AddVehicle : ParkingVehicleListItem()
}
