/*
 * Deletes a card by id and records the outcome to analytics whether it succeeded or not. On
 * success it emits a removal signal, deletes the card's wallet, then reloads cards.
 */
package com.alsaria.zap.payments.paymentmethods

import base.BaseViewModel
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.isSuccessful

private suspend fun PaymentMethodsViewModel.runDeleteCreditCard(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showErrors: Boolean,
    paymentMethod: PaymentMethod
) {
    if (showLoading) baseViewModel.setLoading(true)
    // The analytics event is sent before the result is inspected, so failed deletions are tracked
    // too.
    walletRepo.deleteCreditCard(paymentMethod.id).apply {
        analyticManager.trackEventModel(PaymentEvent.PaymentCardEditSubmit(isSuccessful()))
        if (this is Either.Value) {
            _cardRemovedFlow.emit(Unit)
            walletRepo.deleteCardWallet(paymentMethod.id)
            reloadCards()
        }
        if (showErrors && this is Either.Failure) baseViewModel.handleError(error)
    }
    // Loading is turned off only after the result, including a failure, has been handled.
    if (showLoading) baseViewModel.setLoading(false)
}
