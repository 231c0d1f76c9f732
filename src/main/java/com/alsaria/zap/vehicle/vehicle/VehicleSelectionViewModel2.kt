/*
 * Holds a vehicle list seeded from saved state and lets one vehicle be chosen. The list is first
 * rewritten so only that vehicle is primary, then its id is sent as a one-off event.
 */
package com.alsaria.zap.vehicle.vehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle

class VehicleSelectionViewModel2 @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    private var initialVehicles by handle.savedStateValue<List<Vehicle>>()

    private val vehiclesState = MutableStateFlow(initialVehicles)
    val vehicles = vehiclesState.asStateFlow()

    private val selectionEvents = MutableSharedFlow<String>()
    val selectedVehicleIds: SharedFlow<String> = selectionEvents.asSharedFlow()

    fun selectVehicle(vehicleId: String) {
        viewModelScope.launch {
            // Sets the primary flag on the vehicle with the matching id and clears it on every
            // other one. An unknown id leaves no vehicle primary but is still emitted.
            vehiclesState.update { current ->
                current.map { vehicle ->
                    vehicle.copy(isPrimaryVehicle = vehicle.vehicleId == vehicleId)
                }
            }
            // Runs after the update, so a collector reacting to the id already sees the new
            // primary flags. As with any non-replaying shared flow, the id is lost if nothing is
            // collecting.
            selectionEvents.emit(vehicleId)
        }
    }
}
