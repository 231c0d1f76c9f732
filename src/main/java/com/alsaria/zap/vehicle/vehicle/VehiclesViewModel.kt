/*
 * Exposes the repository's vehicles as a flow and adds a vehicle on request, reporting the outcome
 * as one-shot UI events. addVehicle sets the shared loading state around the repository call, then
 * emits Success or a Failure event on the events stream the screen collects.
 */
package com.alsaria.zap.vehicle.vehicle

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle

class VehiclesViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
) : BaseViewModel() {

    val vehicles: Flow<List<Vehicle>> = vehicleRepo.getVehiclesFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped, not delivered later.
     */
    private val mutableEvents = MutableSharedFlow<VehicleUiEvent>()
    val events: SharedFlow<VehicleUiEvent> = mutableEvents.asSharedFlow()

    fun addVehicle(vehicleNumber: String, vehicleId: String) {
        viewModelScope.launch {
            setLoading(true)
            // Only vehicleId goes to the repository; vehicleNumber is kept just for the duplicate
            // message.
            val result = vehicleRepo.addVehicle(VehicleActionChannel.VEHICLE_PROFILES.value, vehicleId)
            if (result is Either.Value) {
                mutableEvents.emit(VehicleUiEvent.Success)
            }
            if (result is Either.Failure) {
                // Code 6000020 maps to DuplicateVehicle with the entered number; any other code
                // falls back to the server's message.
                val errorCode = result.error.errorCode
                mutableEvents.emit(
                    when (errorCode) {
                        "6000020" -> VehicleUiEvent.Failure.DuplicateVehicle(vehicleNumber)
                        else -> VehicleUiEvent.Failure.GenericFailure(result.error.errorMessage)
                    },
                )
            }
            setLoading(false)
        }
    }
}
