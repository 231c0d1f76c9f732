/*
 * Groups zone, vehicle and vehicle list into one Triple, passing nulls through unchanged.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import my.setel.client.model.parking.streetparking.SelectParkingZone
import my.setel.client.model.vehicle.Vehicle

internal fun zoneVehicleTriple(
    zone: SelectParkingZone?,
    vehicle: Vehicle?,
    vehicles: List<Vehicle>?,
): Triple<SelectParkingZone?, Vehicle?, List<Vehicle>?> = Triple(zone, vehicle, vehicles)
