/*
 * Deletes a saved credit card and tracks whether the request succeeded. On success it signals the
 * deletion, removes the card's wallet entry and refetches the card list.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.isSuccessful
import base.BaseViewModel

suspend fun PumpSelectViewModel.deleteCardAction(
    shouldSetLoadingState: Boolean,
    baseViewModel: BaseViewModel,
    shouldHandleErrors: Boolean,
    cardId: String
) {
    if (shouldSetLoadingState) baseViewModel.setLoading(true)
    val result = walletRepo.deleteCreditCard(cardId)
    // This event is tracked before the branches below, so it is logged for both success and
    // failure.
    analyticManager.trackEventModel(PaymentEvent.PaymentCardEditSubmit(result.isSuccessful()))
    (result as? Either.Value)?.value?.let {
        cardDeletedFlow.emit(Unit)
        walletRepo.deleteCardWallet(id = cardId)
        walletRepo.fetchCreditCards()
    }
    if (shouldHandleErrors) (result as? Either.Failure)?.error?.let { baseViewModel.handleError(it) }
    if (shouldSetLoadingState) baseViewModel.setLoading(false)
}
