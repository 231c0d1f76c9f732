/*
 * Fetches a checkout receipt by order id from the wallet repository and emits it as
 * CheckoutReceiptLoaded2, with optional loading indication and error reporting.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import base.BaseViewModel

internal suspend fun PaymentHistoryViewModel.loadCheckoutReceipt(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    orderId: String,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    val result = walletRepository.getCheckoutReceipt(orderId)
    if (result is Either.Value) {
        mutableEvents.emit(
            PaymentHistoryEvent.CheckoutReceiptLoaded2(
                receipt = result.value,
                orderId = orderId,
            ),
        )
    }
    // With showError false, a failure is dropped and no event is emitted.
    if (showError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
