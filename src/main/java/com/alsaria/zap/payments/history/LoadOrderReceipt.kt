/*
 * Loads an order by id, looks up its station, and emits an OrderLoadedEvent holding an
 * OrderReceipt built from the order, station and the transaction's receipt info. Loading and error
 * display follow the caller's flags.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import com.alsaria.zap.shopincar.receipt.OrderReceipt
import base.BaseViewModel
import qh.PaymentTransaction

internal suspend fun PaymentHistoryViewModel.loadOrderReceipt(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    orderId: String,
    transaction: PaymentTransaction,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    val result = accountRepository.getOrder(orderId)
    if (result is Either.Value) {
        val order = result.value
        // The station request runs only when the order has a station id; otherwise OrderReceipt
        // gets a null station.
        val station = order.stationId?.let { stationRepository.getStation(it) }
        val orderReceipt =
            OrderReceipt(order, station, transaction.receiptInfo())
        mutableEvents.emit(PaymentHistoryEvent.OrderLoadedEvent(orderReceipt))
    }
    if (showError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
