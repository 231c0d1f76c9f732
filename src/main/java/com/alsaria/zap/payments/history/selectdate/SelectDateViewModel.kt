/*
 * Keeps the chosen date range for the payment history filter. The fixed list of five range options
 * is re-emitted whenever selectDate replaces the selected item, and the option whose dateType
 * matches that item is marked as selected.
 */
package com.alsaria.zap.payments.history.selectdate

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.alsaria.zap.payments.history.selectdate.ItemDate.DateType
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class SelectDateViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    private var dateType by handle.savedStateValue<ItemDate.DateType>()

    /**
     * The starting value is built from the dateType held in the SavedStateHandle, so the first
     * emission of dateItems already marks that type.
     */
    private val selectedItem: MutableStateFlow<ItemDate> = MutableStateFlow(dateType.createDefaultItemDate())
    private val itemDates = listOf(
        ItemDate(DateType.TODAY),
        ItemDate(DateType.LAST_7_DAYS),
        ItemDate(DateType.LAST_30_DAYS),
        ItemDate(DateType.LAST_180_DAYS),
        ItemDate(DateType.CUSTOM_DATE),
    )
    internal val dateItems: Flow<List<ItemDate>> = selectedItem
        .map { selected -> itemDates.map { it.copy(isSelected = it.dateType == selected.dateType) } }

    fun getDateItems() = dateItems

    fun selectDate(date: ItemDate) {
        // A StateFlow skips values equal to its current one, so selecting an equal item emits
        // nothing new.
        selectedItem.value = date
    }
}
