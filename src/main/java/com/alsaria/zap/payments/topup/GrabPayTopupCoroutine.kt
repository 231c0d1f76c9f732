package com.alsaria.zap.payments.topup

import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import base.BaseViewModel

/**
 * Carries out a GrabPay top-up and emits the resulting state on the viewModel.
 *
 * Toggles the loading state of [baseViewModel] when [showLoading] is set.
 */
internal suspend fun grabPayTopupCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    reportError: Boolean,
    viewModel: TopupViewModel,
    input: TopupInput.GrabPay
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    // refreshState is true only while the repository call is in flight; it is cleared before any
    // result event is emitted.
    viewModel.refreshState.value = true
    val result = viewModel.walletRepo.topupViaGrabPay(input.toGrabPayTopupInput())
    viewModel.refreshState.value = false

    if (result is Either.Value) {
        // A success without a redirect URL cannot continue to GrabPay, so it is reported as a
        // cancelled transaction.
        val redirectUrl = result.value.nextAction?.redirectUrl
        if (redirectUrl == null) {
            viewModel.emitTopupResult(TopupFlowState.TransactionCancel)
        } else {
            viewModel.emitTopupResult(TopupFlowState.GrabPayRedirect(
                grabPayTopupDetails = GrabPayTopupDetails(
                    topupInput = input,
                    redirectUrl = redirectUrl,
                    referenceId = result.value.referenceId
                )
            ))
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

    // Loading is turned off only if this call turned it on, and only after every event has been
    // emitted.
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
