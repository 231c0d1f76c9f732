/*
 * Loads the payment timeline for the order and passes it to onTimelineLoaded, while a failure is
 * handled locally and also clears the payment-details loading flag.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal suspend fun ReceiptViewModel.fetchTimeline(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    notifyError: Boolean,
    orderId: String
) {
    if (showLoading) baseViewModel.setLoading(true)
    val result = paymentTransactionRepo.fetchTimeline(this.orderId, orderId)
    if (result is Either.Value) {
        onTimelineLoaded(result.value)
    }

    if (result is Either.Failure) {
        handleError(result.error)
        // The loading state must already be Loaded, or this cast throws.
        mutableLoadingState.value = (mutableLoadingState.value as ReceiptLoadingState.Loaded)
            .copy(isLoadingPaymentDetails = false)
    }

    if (notifyError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
