/*
 * Fetches a checkout receipt by id from the wallet repository. On success it emits a
 * CheckoutReceiptLoaded event on the receipt events. Failures reach the base view model's error
 * handler only when handleError is set.
 */
package com.alsaria.zap.home

import com.alsaria.zap.payments.history.PaymentHistoryEvent
import base.BaseViewModel

internal class FetchReceiptLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: HomeActivityViewModel,
    private val input: String,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        val result = model.getWalletRepo().getCheckoutReceipt(input)

        when (result) {
            is com.alsaria.zap.model.Either.Value -> {
                // The event carries the requested id alongside the loaded receipt.
                model.getReceiptEvents().emit(PaymentHistoryEvent.CheckoutReceiptLoaded(result.value, input))
            }
            is com.alsaria.zap.model.Either.Failure -> {}
        }

        if (handleError && result is com.alsaria.zap.model.Either.Failure) {
            baseViewModel.handleError(result.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
