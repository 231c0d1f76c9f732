/*
 * Deletes a payment method and reports the result to analytics; on success it emits a card-added
 * event, removes the card locally and triggers a refresh.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.toStatus
import base.BaseViewModel

private suspend fun BaseViewModel.paymentMethodRemoval(
    isLoading: Boolean,
    isHandleErrors: Boolean,
    viewModel: PaymentMethodViewModel,
    paymentMethod: PaymentMethod,
) {
    if (isLoading) setLoading(true)

    val result = viewModel.accountRepository.deletePaymentMethod(paymentMethod.id)
    // Tracked before the branches, so both success and failure are reported.
    viewModel.analyticManager.trackEventModel(PaymentEvent.PaymentStatusEvent(result.toStatus()))

    if (result is Either.Value) {
        @Suppress("UNUSED_VARIABLE")
        val value: Boolean = result.value
        viewModel.cardAddedEvents.emit(Unit)
        viewModel.walletRepository.removeCard(paymentMethod.id)
        viewModel.triggerRefresh()
    }

    // When isHandleErrors is false, failures are not passed on.
    if (isHandleErrors && result is Either.Failure) {
        handleError(result.error)
    }

    if (isLoading) setLoading(false)
}
