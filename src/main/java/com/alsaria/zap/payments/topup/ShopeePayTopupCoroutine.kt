package com.alsaria.zap.payments.topup

import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import base.BaseViewModel

/**
 * Carries out a ShopeePay top-up and emits the resulting state on the viewModel.
 *
 * Toggles the loading state of [baseViewModel] when [showLoading] is set.
 */
internal suspend fun shopeePayTopupCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    reportError: Boolean,
    viewModel: TopupViewModel,
    input: TopupInput.ShopeePay
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    viewModel.refreshState.value = true
    val result = viewModel.walletRepo.topupViaShopeePay(input.toShopeePayTopupInput())
    viewModel.refreshState.value = false

    if (result is Either.Value) {
        // Both meta and nextAction may be null; either one missing means no deeplink, which is
        // reported as a cancelled transaction.
        val deeplinkUrl = result.value.meta?.nextAction?.deeplinkUrl
        if (deeplinkUrl != null) {
            viewModel.emitTopupResult(TopupFlowState.ShopeeRedirect(deeplinkUrl))
        } else {
            viewModel.emitTopupResult(TopupFlowState.TransactionCancel)
        }
    }

    if (result is Either.Failure) {
        val error = result.error
        // The input is logged for every failure, before the error is routed.
        CrashReporter.logMessage(input.toString())

        // API and network errors become a card failure carrying the requested amount; every other
        // error goes to the viewModel's own handler, or to baseViewModel when reportError is set.
        when (error) {
            is DomainError.ApiError<*>,
            is DomainError.NetworkException
                -> {
                viewModel.emitTopupResult(TopupFlowState.CardFailure(input.topupAmount.amount))
            }
            else -> if (reportError) baseViewModel.handleError(error) else viewModel.handleError(error)
        }
    }

    // Loading is turned off only if this call turned it on.
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
