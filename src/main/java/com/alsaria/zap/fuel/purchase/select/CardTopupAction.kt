/*
 * Tops up the wallet by credit card. On success it emits card data built with the last top-up
 * amount and tracks a successful top-up event. On failure it logs the input, then either tracks a
 * failed event with the error code and message or passes the error to the view model's own
 * handler.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.toTopupCardData
import base.BaseViewModel

suspend fun PumpSelectViewModel.cardTopupAction(
    shouldSetLoadingState: Boolean,
    baseViewModel: BaseViewModel,
    shouldHandleErrors: Boolean,
    input: TopupInput.Card
) {
    if (shouldSetLoadingState) baseViewModel.setLoading(true)
    val result = walletRepo.topupViaCreditCard(input.toCreateWalletTopupInput())
    (result as? Either.Value)?.value?.let {
        _topupCardData.emit(it.toTopupCardData(lastTopupAmount))
        analyticManager.trackEventModel(TopupEvent.TopupProcess(topupSource, true, input))
    }
    (result as? Either.Failure)?.error?.let { error ->
        CrashReporter.logMessage(input.toString())
        when (error) {
            is DomainError.ApiError<*> -> {
                analyticManager.trackEventModel(TopupEvent.TopupProcess(topupSource, false, input, error.errorCode, error.errorMessage))
            }
            is DomainError.NetworkException -> {
                analyticManager.trackEventModel(TopupEvent.TopupProcess(topupSource, false, input, error.errorCode, error.errorMessage))
            }
            else -> handleError(error)
        }
    }
    // The base view model shows a failure only when asked, and only after the tracking above, so
    // an API error can be both tracked and shown.
    if (shouldHandleErrors) (result as? Either.Failure)?.error?.let { baseViewModel.handleError(it) }
    if (shouldSetLoadingState) baseViewModel.setLoading(false)
}
