/*
 * Deletes a card through the wallet repository and reports the outcome as a navigation event, with
 * an optional loading indicator and optional routing of failures to the shared error handler.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.home.PaymentFlowResult
import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun deleteCreditCardCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: MyCircleViewModel,
    cardId: String,
): Unit {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val result = viewModel.walletRepo.deleteCreditCard(cardId)
    // On success the event is emitted first, then the card's wallet entry is removed and the card
    // list is refetched.
    if (result is Either.Value) {
        viewModel.navigationEvents.emit(PaymentFlowResult.Success())
        viewModel.walletRepo.deleteCardWallet(cardId)
        viewModel.walletRepo.fetchCreditCards()
    }

    if (result is Either.Failure) {
        viewModel.navigationEvents.emit(PaymentFlowResult.Fail(result.error))
    }

    if (handleErrors && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
