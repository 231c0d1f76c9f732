package com.alsaria.zap.parking.onstreet.parkingdetail

import my.setel.client.model.parking.streetparking.SelectParkingZone
import my.setel.client.model.vehicle.Vehicle

// Combines the selected zone, the vehicle and the vehicle list into a Triple.
private object ZoneVehicleTripleFunction :
    suspend (SelectParkingZone, Vehicle, List<Vehicle>) -> Triple<SelectParkingZone, Vehicle, List<Vehicle>> {
    /**
     * Fixed arity keeps the three values in argument order: zone first, then the vehicle, then the
     * list.
     */
    override suspend fun invoke(
        p0: SelectParkingZone,
        p1: Vehicle,
        p2: List<Vehicle>,
    ) = Triple(p0, p1, p2)
}
