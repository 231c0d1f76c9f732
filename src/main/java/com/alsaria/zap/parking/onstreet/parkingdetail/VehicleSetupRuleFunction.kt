package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.db.model.Wallet
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.StreetParkingVehicleStateData
import my.setel.client.model.parking.streetparking.VehicleSetupRule
import my.setel.client.model.vehicle.Vehicle

/**
 * Suspend function to create a [VehicleSetupRule] from the vehicles, the selected vehicle and its state
 * and the duration; [wallet] and [autoRenew] are not used.
 */
suspend fun vehicleSetupRule(
    gabVehicles: List<Vehicle>,
    gabVehicleSelected: Vehicle,
    gabSelectedVehicleState: StreetParkingVehicleStateData,
    duration: DurationData?,
    autoRenew: Boolean,
    wallet: Wallet
): VehicleSetupRule {
    // The wallet parameter is never passed into the rule, so changing the wallet does not change
    // the result.
    return VehicleSetupRule(
        listVehicle = gabVehicles,
        selectedVehicle = gabVehicleSelected,
        vehicleData = gabSelectedVehicleState,
        selectedDuration = duration,
        isPayStreetParkingLoading = false
    )
}
