/*
 * Fetches the street parking vehicle state for a vehicle and zone and emits it into the vehicle
 * state flow, toggling loading and showing errors only when asked.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import my.setel.client.model.parking.streetparking.StreetParkingVehicleStateData

internal suspend fun ParkingDetailViewModel.VehicleStateLoader(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    model: ParkingDetailViewModel,
    zoneId: String,
    vehicleNumber: String,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    // The zone id is sent as the parking rule id with no street id, and a missing parking data id
    // becomes an empty string.
    val result = streetParkingRepo.fetchVehicleState(
        streetParkingData.id ?: "",
        vehicleNumber = vehicleNumber,
        parkingRuleId = zoneId,
        streetId = null,
    )

    // On failure nothing is emitted, so the flow keeps its previous value.
    result.onValue { state: StreetParkingVehicleStateData ->
        _vehicleStateFlow.emit(state)
    }

    if (showError) {
        result.onFailure(baseViewModel::handleError)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }

}
