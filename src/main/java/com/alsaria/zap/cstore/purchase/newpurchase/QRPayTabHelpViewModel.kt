/*
 * Builds the help item list for the pay tab, with three items when help is visible and two when it
 * is not. The item whose position equals the selected position is flagged. items recomputes
 * whenever any of its four source flows changes, and setSelectedPosition and helpVisible are the
 * inputs that drive it.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class QRPayTabHelpViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Starting at -1 leaves every item unmarked unless an item's own position is -1.
     */
    private val selectedPosition = MutableStateFlow(-1)

    /**
     * This is public and mutable, so callers toggle it directly and items switches lists at once.
     */
    val helpVisible = MutableStateFlow(false)

    private val mainItems = MutableStateFlow<List<PayTabHowItWorksItem>>(
        listOf(
            PayTabHowItWorksItem.BarcodeQRCode(),
            PayTabHowItWorksItem.QRScanner(),
            PayTabHowItWorksItem.QRParking(),
        )
    )

    private val shortItems = MutableStateFlow<List<PayTabHowItWorksItem>>(
        listOf(
            PayTabHowItWorksItem.BarcodeQRCode(),
            PayTabHowItWorksItem.QRScanner(),
        )
    )

    // Marks the item whose position matches the selected one, from the full or the short list
    val items: Flow<List<PayTabHowItWorksItem>> =
        combine(mainItems, selectedPosition, helpVisible, shortItems) { mainItems, selectedPosition, helpVisible, shortItems ->
            if (helpVisible) {
                // For example, a selected position of 2 flags only the item whose position is 2,
                // and every other item gets false.
                mainItems.map { payTabHowItWorksItem ->
                    payTabHowItWorksItem.withSelected(payTabHowItWorksItem.position == selectedPosition)
                }
            } else {
                shortItems.map { payTabHowItWorksItem ->
                    payTabHowItWorksItem.withSelected(payTabHowItWorksItem.position == selectedPosition)
                }
            }
        }

    /**
     * No range check is done here, so a position that matches no item leaves every item
     * unselected.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition.value = position
    }
}
