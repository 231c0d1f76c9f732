/*
 * Exposes the repository's vehicle list as state and removes a vehicle on request. The outcome
 * goes out as one-shot VehicleSelectionEvent values on events, with the loading flag raised while
 * the call runs.
 */
package com.alsaria.zap.vehicle.vehicle

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle

class VehicleSelectionViewModel @Inject constructor(
    private val repo: VehicleRepo
): BaseViewModel() {

    /**
     * Eagerly starts collecting when the view model is created, so value stays current without
     * collectors. It holds an empty list until the first emission.
     */
    val vehicles: StateFlow<List<Vehicle>> = repo.getVehicleListFlow().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList()
    )

    /**
     * With no replay, an event emitted while nothing collects events is dropped.
     */
    private val eventFlow = MutableSharedFlow<VehicleSelectionEvent>()
    val events = eventFlow.asSharedFlow()

    fun selectPrimaryVehicle(vehicleNumber: String, vehicleId: String) {
        viewModelScope.launch {
            setLoading(true)

            // The vehicle with vehicleId is removed through the VEHICLE_PROFILES channel.
            // vehicleNumber is used only in the in-use error.
            val removeResult = repo.removeVehicle(
                vehicleActionChannel = VehicleActionChannel.VEHICLE_PROFILES.value,
                vehicleId = vehicleId
            )

            if (removeResult is Either.Value) {
                eventFlow.emit(VehicleSelectionEvent.Removed)
            }

            if (removeResult is Either.Failure) {
                val error = removeResult.error
                // Only this exact errorCode maps to InUse with the vehicle number. Every other
                // failure carries the server's errorMessage.
                val event = if (error.errorCode == "6000020") {
                    VehicleSelectionEvent.Error.InUse(vehicleNumber)
                } else {
                    VehicleSelectionEvent.Error.Message(error.errorMessage)
                }
                eventFlow.emit(event)
            }

            // Loading is cleared after either outcome has been emitted.
            setLoading(false)
        }
    }
}
