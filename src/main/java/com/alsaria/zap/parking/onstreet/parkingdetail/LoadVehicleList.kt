/*
 * Loads the user's vehicles in viewModelScope and stores a success in the vehicle state,
 * optionally wrapping the call in the shared loading indicator and showing failures.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import kotlinx.coroutines.launch
import base.BaseViewModel

fun ParkingDetailViewModel.loadVehicleList(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showErrors: Boolean
) = viewModelScope.launch {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    val result = vehicleRepo.loadVehicles()

    // On failure the previous vehicle list stays in place.
    if (result is Either.Value) {
        _vehiclesState.value = result.value
    }

    if (showErrors && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
