/*
 * Tracks which charging connector types the user has picked for a vehicle, starting from a list in
 * saved state. Toggling adds or removes a type in a state flow. Two derived flows turn that state
 * into one view item per type and a flag for whether anything has changed. Confirming emits the
 * current selection on a shared flow.
 */
package com.alsaria.zap.vehicle.vehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.ev_charging.ChargingPointType

class SelectVehicleConnectorsViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val initialSelectedConnectors: List<ChargingPointType> by handle.savedStateValue()

    private val mutableSelectedConnectors = MutableStateFlow(initialSelectedConnectors)

    // True while the current selection differs from the initial one, ignoring order
    val hasChanges: Flow<Boolean> = mutableSelectedConnectors.map { value ->
        val initialSet = initialSelectedConnectors.toSet()

        val newSet = value.toSet()

        // Duplicates are ignored too: an initial [CCS, TYPE_2] against the current [TYPE_2, CCS,
        // CCS] gives false.
        initialSet != newSet
    }

    /** Connector types that a vehicle can have **/
    private val availableConnectorTypes: List<ChargingPointType> = listOf(
        ChargingPointType.TYPE_2,
        ChargingPointType.CCS,
        ChargingPointType.CHADEMO,
    )

    /**
     * Always three items, in the order TYPE_2, CCS, CHADEMO; a selected type outside that list
     * gets no item.
     */
    val connectorItems: Flow<List<VehicleConnectorViewState>> = mutableSelectedConnectors.map { value ->
        val connectorList: List<VehicleConnectorViewState> = availableConnectorTypes.map {
            VehicleConnectorViewState(
                connectorType = it,
                isSelected = value.contains(it),
            )
        }

        connectorList
    }

    private val mutableConfirmedConnectors = MutableSharedFlow<List<ChargingPointType>>()
    val confirmedConnectors: SharedFlow<List<ChargingPointType>> = mutableConfirmedConnectors.asSharedFlow()

    fun toggleConnector(connectorType: ChargingPointType) {
        // A fresh list is needed because the StateFlow compares by equality, so the same object
        // mutated in place and reassigned would not be emitted.
        val updatedSelection = mutableSelectedConnectors.value.toMutableList()

        // remove drops only the first occurrence, so a type listed twice in the initial selection
        // needs two toggles to clear.
        if (updatedSelection.contains(connectorType)) {
            // Deselect connector
            updatedSelection.remove(connectorType)
        } else {
            // Select connector
            updatedSelection.add(connectorType)
        }

        mutableSelectedConnectors.value = updatedSelection
    }

    fun confirmSelection() {
        viewModelScope.launch {
            // Sends the selection as it stands when the coroutine runs; with no collector, the
            // default shared flow drops it.
            mutableConfirmedConnectors.emit(mutableSelectedConnectors.value)
        }
    }
}
