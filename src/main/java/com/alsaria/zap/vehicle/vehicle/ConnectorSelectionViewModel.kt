/*
 * Tracks which charging connector types are selected, starting from a saved-state value. Each
 * toggle replaces the list held in one StateFlow. Two flows are derived from that list: a
 * per-connector view list, and a flag that tells whether the set differs from the start. A save
 * request sends a snapshot of the selection as a one-off event.
 */
package com.alsaria.zap.vehicle.vehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.ev_charging.ChargingPointType

class ConnectorSelectionViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    private var initialSelectedConnectors by handle.savedStateValue<List<ChargingPointType>>()

    private val selectedConnectorsState = MutableStateFlow(initialSelectedConnectors)

    // True when the selection differs from the initial one, regardless of order
    val hasChanges: Flow<Boolean> = selectedConnectorsState
        .map { selectedConnectors ->
            initialSelectedConnectors.toSet() != selectedConnectors.toSet()
        }

    private val supportedConnectors = listOf(
        ChargingPointType.TYPE_2,
        ChargingPointType.CCS,
        ChargingPointType.CHADEMO,
    )

    /**
     * Always yields one entry per supported connector, in that fixed order. A selected type
     * outside that list gets no entry, but it stays in the selection and is saved.
     */
    val connectorStates: Flow<List<VehicleConnectorViewState>> =
        selectedConnectorsState
            .map { selectedConnectors ->
                supportedConnectors.map { connector ->
                    VehicleConnectorViewState(
                        connectorType = connector,
                        isSelected = selectedConnectors.contains(connector)
                    )
                }
            }

    private val saveRequests = MutableSharedFlow<List<ChargingPointType>>()
    val saveRequestFlow: SharedFlow<List<ChargingPointType>> = saveRequests.asSharedFlow()

    fun toggleConnector(connectorType: ChargingPointType) {
        val current = selectedConnectorsState.value
        // A fresh list is built instead of mutating the current one, so the StateFlow sees a new
        // value; for example, [TYPE_2, CCS] toggling CCS gives [TYPE_2], and toggling CHADEMO then
        // gives [TYPE_2, CHADEMO].
        val newSelection = if (current.contains(connectorType)) {
            current.toMutableList().apply { remove(connectorType) }
        } else {
            current.toMutableList().apply { add(connectorType) }
        }
        selectedConnectorsState.value = newSelection
    }

    fun requestSave() {
        viewModelScope.launch {
            val currentSelection = selectedConnectorsState.value
            // The shared flow keeps no replay, so if no collector is subscribed when this runs,
            // the emitted list is lost.
            saveRequests.emit(currentSelection)
        }
    }
}
