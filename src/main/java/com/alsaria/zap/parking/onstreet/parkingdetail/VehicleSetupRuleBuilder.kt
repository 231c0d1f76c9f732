/*
 * Packs vehicle and pass data into a VehicleSetupRule, adding one flag derived from the wallet.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.db.model.Wallet
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.StreetParkingVehicleStateData
import my.setel.client.model.parking.streetparking.VehicleSetupRule
import my.setel.client.model.vehicle.Vehicle

internal fun buildVehicleSetupRule(
    vehicles: List<Vehicle>?,
    vehicle: Vehicle?,
    monthlyPassState: StreetParkingVehicleStateData?,
    monthlyPassDuration: DurationData?,
    isPassExist: Boolean,
    wallet: Wallet,
): VehicleSetupRule = VehicleSetupRule(
    vehicles,
    vehicle,
    monthlyPassState,
    monthlyPassDuration,
    isPassExist,
    wallet.isBlocked ||
        wallet.isVerificationRequired() && !wallet.isVerified() ||
        wallet.isRestricted(),
)
