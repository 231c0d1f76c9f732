/*
 * Holds a list of vehicles read from saved state and lets the user mark one as primary. Selecting
 * rewrites the list so that every vehicle whose id matches is flagged and all others are cleared,
 * then emits that id on a shared flow so observers can react.
 */
package com.alsaria.zap.vehicle.vehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle

class SelectPrimaryVehicleViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read through the savedStateValue delegate; the state flow below is seeded from it once, at
     * construction.
     */
    private val initialVehicles: List<Vehicle> by handle.savedStateValue()

    private val mutableVehicles = MutableStateFlow(initialVehicles)
    val vehicles: StateFlow<List<Vehicle>> = mutableVehicles.asStateFlow()

    private val mutableSelectionEvents = MutableSharedFlow<String>()
    val selectionEvents: SharedFlow<String> = mutableSelectionEvents.asSharedFlow()

    fun selectVehicle(vehicleId: String) {
        viewModelScope.launch {
            // Example: A (primary) and B; selectVehicle("B") gives A false and B true. An unknown
            // id leaves no vehicle flagged.
            mutableVehicles.update { vehicles ->
                vehicles.map { vehicle ->
                    vehicle.copy(isPrimaryVehicle = vehicle.vehicleId == vehicleId)
                }
            }

            // Emitted after the update, so a collector that reads vehicles sees the new primary;
            // with default settings, an event sent while nothing collects is lost.
            mutableSelectionEvents.emit(vehicleId)
        }
    }
}
