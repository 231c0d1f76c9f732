/*
 * Creates a card wallet top-up and reports the outcome through the view model's resultEvents. On
 * success it tracks a PaymentDetailsShown with no error and emits a CardTopupRedirect with the
 * amount and the redirect, response and reference values. Any of those three values is null when
 * the response has no data. ApiError and NetworkException are tracked with their code and message
 * and answered with a ShowErrorEvent for the amount; other errors go to the view model's handler.
 */
package com.alsaria.zap.payments.topup

import analytics.AnalyticEvents
import base.BaseViewModel
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.errors.DomainError

class CardTopupAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: TopupViewModel,
    private val card: TopupInput.Card,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        viewModel.loadingState.value = true

        val result = viewModel.accountRepo.createWalletTopup(
            input = card.toInput(),
        )
        viewModel.loadingState.value = false
        // Unlike the bank flow, this flow sends the analytics event on success as well.
        result.onSuccess {
            viewModel.analyticManager.trackEventModel(AnalyticEvents.PaymentDetailsShown(
                topupSource = viewModel.readSource(),
                hasError = false,
                paymentInput = card
            ))
            viewModel.resultEvents.emit(TopupEvent.CardTopupRedirect(
                card.amount.value,
                it.data?.redirectUrl,
                it.data?.responseUrl,
                it.data?.referenceId
            ))
        }.onFailure { error ->
            CrashReporter.log(card.run { toString() })
            // The card input is logged to the crash reporter for every failure, before the error
            // type is checked.
            when (error) {
                is DomainError.ApiError<*> -> {
                    viewModel.analyticManager.trackEventModel(AnalyticEvents.PaymentDetailsShown(
                        topupSource = viewModel.readSource(),
                        hasError = true,
                        paymentInput = card,
                        errorCode = error.errorCode,
                        errorMessage = error.errorMessage,
                    ))
                    viewModel.resultEvents.emit(
                        TopupEvent.ShowErrorEvent(card.amount.value)
                    )
                }
                is DomainError.NetworkException -> {
                    viewModel.analyticManager.trackEventModel(AnalyticEvents.PaymentDetailsShown(
                        topupSource = viewModel.readSource(),
                        hasError = true,
                        paymentInput = card,
                        errorCode = error.errorCode,
                        errorMessage = error.errorMessage,
                    ))
                    viewModel.resultEvents.emit(
                        TopupEvent.ShowErrorEvent(card.amount.value)
                    )
                }
                else -> viewModel.handleError(error)
            }
        }
        // This runs after the when block, so with handleErrors set every failure, including
        // ApiError and NetworkException, also reaches the base handler.
        if (handleErrors) result onFailure { baseViewModel.handleError(it) }
        // This resets the base loading flag only if showLoading set it at the start.
        if (showLoading) baseViewModel.setLoading(false)
    }
}
