/*
 * Builds the list of pay-tab explainer items for a view: the three-item list when expanded,
 * otherwise the two-item short list, with the item whose position matches the selected index
 * marked. The combined flow emits again whenever the expansion flag or the selected index changes.
 * Callers write expanded directly and set the selection through setSelectedIndex.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class PayTabHowItWorksViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Starts at -1, so no item is marked unless one has that position.
     */
    private val selectedIndex = MutableStateFlow(-1)
    val expanded = MutableStateFlow(false)

    private val allItems = MutableStateFlow<List<PayTabHowItWorksItem>>(
        listOf(
            PayTabHowItWorksItem.BarcodeQRCode(),
            PayTabHowItWorksItem.QRScanner(),
            PayTabHowItWorksItem.QRParking(),
        ),
    )

    private val shortItems = MutableStateFlow<List<PayTabHowItWorksItem>>(
        listOf(
            PayTabHowItWorksItem.BarcodeQRCode(),
            PayTabHowItWorksItem.QRScanner(),
        ),
    )

    // Expanded shows every item, otherwise the short list; the item at the selected position is marked
    val combinedItems: Flow<List<PayTabHowItWorksItem>> = combine(allItems, selectedIndex, expanded, shortItems) { allItems, index, expanded, shortItems ->
        val itemsToShow = if (expanded) allItems else shortItems
        itemsToShow.map { item ->
            item.withSelected(selected = item.position == index)
        }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex.value = index
    }
}
