/*
 * Restores the fuel type list from saved state and tracks which fuel type is chosen. The list it
 * emits has selection flags that follow that choice. The starting choice is the first item already
 * flagged selected. Calling selectFuelType makes fuelTypeItemsFlow recompute.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class FuelTypeSelectViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val fuelTypeItems: List<FuelType> by handle.savedStateValue()

    private val mutableSelectedFuelType = MutableStateFlow(fuelTypeItems.find { it.selected })
    val selectedFuelTypeFlow = mutableSelectedFuelType.asStateFlow()

    private val mutableFuelTypeItems = MutableStateFlow(fuelTypeItems)
    val fuelTypeItemsFlow = combine(
        mutableFuelTypeItems,
        mutableSelectedFuelType
    ) { items, selectedFuelType ->
        items.map { item ->
            item.copy(selected = selectedFuelType?.titleRes == item.titleRes)
        }
    }

    fun selectFuelType(selectedFuelType: FuelType) {
        mutableSelectedFuelType.value = selectedFuelType
    }
}
