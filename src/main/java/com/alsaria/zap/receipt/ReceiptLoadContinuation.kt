/*
 * Reads a checkout order through walletRepo and passes either a receipt mapped from it to
 * onReceiptLoaded or, on failure, calls onLoadingError, wrapping the work in optional
 * loading-state and error reporting on the given base view model.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.model.Either
import app.receipt.toCheckoutOrderReceipt

/** Loads the checkout order receipt, optionally showing loading state and reporting errors through [baseViewModel]. */
internal suspend fun ReceiptViewModel.loadCheckoutReceipt(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showErrors: Boolean,
    checkoutOrderId: String,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    val either = walletRepo.readCheckoutOrder(checkoutOrderId)
    when (either) {
        is Either.Value -> {
            onReceiptLoaded(either.value.toCheckoutOrderReceipt(checkoutOrderId))
        }
        is Either.Failure -> {
            onLoadingError()
        }
    }

    // Error reporting happens after onLoadingError has already run, and only when the caller asked
    // for errors to be shown.
    if (either is Either.Failure && showErrors) {
        baseViewModel.handleError(either.error)
    }
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
