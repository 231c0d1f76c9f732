package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.utils.savedStateValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import base.BaseViewModel
import javax.inject.Inject

class SelectFuelTypeViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read from the saved state when the view model is created; its initial selection seeds the
     * selected state below.
     */
    private var fuelTypeItems: List<FuelType> by handle.savedStateValue()

    private val selectedFuelTypeState = MutableStateFlow(
        fuelTypeItems.firstOrNull { it.selected },
    )
    val selectedFuelType = selectedFuelTypeState.asStateFlow()

    private val fuelTypeItemsState = MutableStateFlow(
        fuelTypeItems,
    )

    /**
     * Selection is matched by apiKey, so a FuelType passed to selectFuelType marks the list item with
     * the same apiKey even if other fields differ. A null selection leaves every item unselected.
     */
    val fuelTypeItemsFlow = combine(
        fuelTypeItemsState,
        selectedFuelTypeState,
    ) { fuelTypes, selected ->
        fuelTypes.map { it.copy(selected = selected != null && it.apiKey == selected.apiKey) }
    }

    fun selectFuelType(selectedFuelType: FuelType) {
        selectedFuelTypeState.value = selectedFuelType
    }
}
