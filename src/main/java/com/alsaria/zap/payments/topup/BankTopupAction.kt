/*
 * Runs a bank-account top-up for one TopupInput.Bank and turns the result into events on the view
 * model's resultEvents. Loading is flagged around the repository call on the TopupViewModel's
 * loadingState, and also on the base view model when showLoading is set. On success it emits a
 * BankTopupRedirect with details built from the response. ApiError and NetworkException failures
 * are tracked as a failed PaymentDetailsShown and answered with a ShowErrorEvent carrying the
 * amount; other errors go to one of two error handlers.
 */
package com.alsaria.zap.payments.topup

import analytics.AnalyticEvents
import base.BaseViewModel
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.errors.DomainError

class BankTopupAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: TopupViewModel,
    private val bank: TopupInput.Bank,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        // loadingState is cleared as soon as the call returns, before any event is emitted. The
        // base loading flag stays on until the end.
        viewModel.loadingState.value = true

        val result = viewModel.accountRepo.bankAccountTopup(
            input = bank.toInput(),
            source = viewModel.readSource(),
        )
        viewModel.loadingState.value = false
        result.onSuccess {
            viewModel.resultEvents.emit(TopupEvent.BankTopupRedirect(
                BankTopupDetails(
                    bankModel = bank,
                    paymentFlow = when (viewModel.readSource()) {
                        TopupSource.FUEL -> EventParam.FUEL
                        TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE -> EventParam.FUEL
                        else -> EventParam.PAYMENT
                    }.toString(),
                    bankTxnId = it.redirectRequest.params?.refNo,
                    transactionId = it.id,
                    isTopupEnabled = it.autoTopupRedirect,
                    redirectRequest = it.redirectRequest.returnUrl,
                )
            ))
        }.onFailure { error ->
            CrashReporter.log(bank.run { toString() })
            // The bank input is logged to the crash reporter for every failure, before the error
            // type is checked.
            when (error) {
                is DomainError.ApiError<*> -> {
                    viewModel.analyticManager.trackEventModel(AnalyticEvents.PaymentDetailsShown(
                        topupSource = viewModel.readSource(),
                        hasError = true,
                        paymentInput = bank,
                        errorCode = error.errorCode,
                        errorMessage = error.errorMessage,
                    ))
                    viewModel.resultEvents.emit(TopupEvent.ShowErrorEvent(bank.amount.value))
                }
                is DomainError.NetworkException -> {
                    viewModel.analyticManager.trackEventModel(AnalyticEvents.PaymentDetailsShown(
                        topupSource = viewModel.readSource(),
                        hasError = true,
                        paymentInput = bank,
                        errorCode = error.errorCode,
                        errorMessage = error.errorMessage,
                    ))
                    viewModel.resultEvents.emit(TopupEvent.ShowErrorEvent(bank.amount.value))
                }
                // With handleErrors set, other errors go to the base handler only, and once.
                else -> if (handleErrors) baseViewModel.handleError(error) else viewModel.handleError(error)
            }
        }
        // The base loading flag is reset only here, after success or failure handling has
        // finished.
        if (showLoading) baseViewModel.setLoading(false)
    }
}
