package my.setel.client.model.vehicle

import my.setel.client.model.store_orders.CreateOrderVehicle

/**
 * A null receiver or a null status both give false.
 */
fun Parking?.isActive(): Boolean {
    return this?.status == Parking.StatusEnum.ACTIVE
}

/**
 * Only the licence plate is normalised to upper case; other fields pass through unchanged.
 */
fun Vehicle.toCreateOrderVehicle() =
    CreateOrderVehicle(
        licensePlate = vehicleNumber?.uppercase(),
        brand = CreateVehicleInput.VehicleBrand(
            id = vehicleBrandId,
            brand = vehicleBrand
        ),
        vehicleColor = vehicleColor,
        vehicleType = vehicleType,
        vehicleId = vehicleId
    )
