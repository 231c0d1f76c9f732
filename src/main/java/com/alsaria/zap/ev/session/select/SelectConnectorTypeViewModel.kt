/*
 * Turns the charging point restored from saved state into a list of connector items and tracks
 * which one is chosen. The list is built once at construction, the starting choice is the first
 * item already flagged selected, and combinedConnectorTypes re-flags the items whenever the choice
 * changes through setSelectedConnectorType.
 */
package com.alsaria.zap.ev.session.select

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import my.setel.client.model.ev_charging.ChargingPointDto

class SelectConnectorTypeViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val chargingPointDto by handle.savedStateValue<ChargingPointDto>()

    private val connectorTypes = chargingPointDto.connectors.map {
        it.toConnectorTypeItem()
    }

    /**
     * Starts as null when no connector is flagged selected or the point has no connectors.
     */
    private val _selectedConnectorType: MutableStateFlow<ConnectorTypeItem?> = MutableStateFlow(
        connectorTypes.firstOrNull { it.selected },
    )
    val selectedConnectorTypeState = _selectedConnectorType.asStateFlow()

    private val _connectorTypes: MutableStateFlow<List<ConnectorTypeItem>> =
        MutableStateFlow(connectorTypes)

    // Marks the connector type whose id matches the current selection
    private val combinedConnectorTypes: Flow<List<ConnectorTypeItem>> = combine(
        _connectorTypes,
        _selectedConnectorType,
    ) { connectorTypes, selectedConnectorType ->
        connectorTypes.map {
            // A null selection leaves every item unselected, and items sharing the selected id
            // would all be flagged.
            it.copy(selected = it.id == selectedConnectorType?.id)
        }
    }

    fun setSelectedConnectorType(selectedConnectorType: ConnectorTypeItem?) {
        _selectedConnectorType.value = selectedConnectorType
    }
}
