/*
 * Runs one Tng top-up request and turns a success into a deeplink event on the top-up view model.
 * Like the wallet variants, it wraps the call in the loadingState flag and the optional base
 * loading indicator.
 */
package com.alsaria.zap.payments.topup

import com.dorvobex.mobile.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import base.BaseViewModel

private class TngTopupLambda(
    private val loading: Boolean,
    private val base: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: TopupViewModel,
    private val tng: TopupInput.Tng
) {
    suspend fun run() {
        if (loading) {
            base.setLoading(true)
        }
        viewModel.loadingState.value = true
        val result = viewModel.accountRepo.createTopup(tng.toCreateTopupInput())
        viewModel.loadingState.value = false
        if (result is Either.Value) {
            val deeplinkUrl = result.value.meta?.nextAction?.deeplinkUrl
            // Unlike the ShopeePay and GrabPay variants, success without a deeplink is not treated
            // as completion. It is reported as a generic something-went-wrong resource error.
            if (deeplinkUrl == null) {
                viewModel.handleError(
                    DomainError.ResourceError(
                        R.string.error_something_went_wrong
                    )
                )
            } else {
                viewModel.resultEvents.emit(TopupEvent.TngDeeplinkEvent(deeplinkUrl))
            }
        }

        // Failures get no screen event or crash record here. They reach a handler only when
        // reportError is set; otherwise only the loading flags change.
        if (reportError && result is Either.Failure) {
            base.handleError(result.error)
        }

        if (loading) {
            base.setLoading(false)
        }
    }
}
