/*
 * Fetches one credit card by id and, on success, signals listeners and reloads the card list, with
 * optional loading and error display.
 */
package com.alsaria.zap.payments.paymentmethods

import base.BaseViewModel
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.Either

private suspend fun PaymentMethodsViewModel.runCreditCardSuccess(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showErrors: Boolean,
    paymentMethod: PaymentMethod
) {
    if (showLoading) baseViewModel.setLoading(true)
    // The cards-updated signal is emitted before reloadCards runs, and a failure skips both.
    walletRepo.fetchCreditCard(paymentMethod.id).apply {
        if (this is Either.Value) {
            _cardsUpdatedFlow.emit(Unit)
            reloadCards()
        }
        if (showErrors && this is Either.Failure) baseViewModel.handleError(error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
