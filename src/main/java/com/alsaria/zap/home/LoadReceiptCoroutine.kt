package com.alsaria.zap.home

import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.payments.history.ReceiptDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import base.BaseViewModel

/**
 * Reads the store order [orderId] and emits its receipt together with the station of its retailer.
 * Loading is shown while this runs when [showLoading] is set; a failure is handled only when [showError] is set.
 */
internal suspend fun HomeViewModel.loadReceiptCoroutine(
    showLoading: Boolean,
    base: BaseViewModel,
    showError: Boolean,
    orderId: String,
) {
    // Loading is turned off after both outcomes, so a failure never leaves the indicator on when
    // it was shown.
    if (showLoading) {
        base.setLoading(true)
    }
    storeOrderRepo.readStoreOrder(orderId)
        .onValue { receipt ->
            val station = withContext(Dispatchers.IO) {
                lookupStation(receipt)
            }
            _receiptFlow.emit(
                ReceiptDestination.Store(
                    StoreReceiptDto(receipt = receipt, station = station)
                )
            )
        }
        .onFailure { error ->
            if (showError) base.handleError(error)
        }
    if (showLoading) {
        base.setLoading(false)
    }
}
