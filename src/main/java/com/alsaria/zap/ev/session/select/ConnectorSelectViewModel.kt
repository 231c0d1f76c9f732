/*
 * Reads a charging point from saved state, maps its connectors to selectable items and tracks the
 * chosen one in a single state flow. The item list is combined with that selection, so each item's
 * selected flag follows the chosen name, not the flags the items started with.
 */
package com.alsaria.zap.ev.session.select

import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import my.setel.client.model.ev_charging.ChargingPointDto
import javax.inject.Inject

@HiltViewModel
class ConnectorSelectViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val chargingPointDto: ChargingPointDto by handle.savedStateValue()

    private val connectorTypeItems = chargingPointDto.connectors.map { it.toConnectorTypeItem() }

    /**
     * Starts from the first connector already flagged selected, or null when none is.
     */
    private val mutableSelectedConnectorType = MutableStateFlow<ConnectorTypeItem?>(connectorTypeItems.firstOrNull { it.selected })
    val selectedConnectorType = mutableSelectedConnectorType.asStateFlow()

    private val mutableConnectorTypeItems = MutableStateFlow(connectorTypeItems)

    /**
     * Matches by name, so connectors sharing a name all show as selected; a null selection clears
     * every flag.
     */
    private val connectorTypeItemsFlow =
        combine(
            mutableConnectorTypeItems,
            mutableSelectedConnectorType,
        ) { items, selectedConnectorType ->
            items.map {
                it.copy(
                    selected = it.name == selectedConnectorType?.name,
                )
            }
        }

    /**
     * Passing null clears the selection.
     */
    fun setSelectedConnectorType(selectedConnectorType: ConnectorTypeItem?) {
        mutableSelectedConnectorType.value = selectedConnectorType
    }
}
