/*
 * Sends a TNG top-up through walletRepo.createTopup with refreshState held true for the call. It
 * routes the reply three ways: a deeplink becomes a TngRedirect, a success without one becomes a
 * generic error, and a failure goes only to baseViewModel.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import base.BaseViewModel

/**
 * Carries out a TNG top-up and emits the resulting state on the viewModel.
 *
 * Toggles the loading state of [baseViewModel] when [showLoading] is set.
 */
internal suspend fun tngTopupCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    reportError: Boolean,
    viewModel: TopupViewModel,
    input: TopupInput.Tng
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    viewModel.refreshState.value = true
    val result = viewModel.walletRepo.createTopup(input.toCreateTopupInput())
    viewModel.refreshState.value = false

    if (result is Either.Value) {
        val deeplinkUrl = result.value.meta?.nextAction?.deeplinkUrl
        if (deeplinkUrl != null) {
            viewModel.emitTopupResult(TopupFlowState.TngRedirect(deeplinkUrl))
        } else {
            // A success without a deeplink goes to the viewModel's own handler whatever
            // reportError is.
            val error = DomainError.ResourceError(R.string.error_generic_message)
            viewModel.handleError(error)
        }
    }
    // When reportError is false, a failure emits no state and reaches no error handler here.
    if (reportError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
