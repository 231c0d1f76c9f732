/*
 * Runs one ShopeePay top-up request and reports its outcome as events on the top-up view model. It
 * follows the same loading, success and failure steps as the GrabPay variant, with the logic
 * written inline.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import base.BaseViewModel

private class ShopeePayTopupLambda(
    private val loading: Boolean,
    private val base: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: TopupViewModel,
    private val pay: TopupInput.ShopeePay
) {
    suspend fun run() {
        if (loading) {
            base.setLoading(true)
        }
        viewModel.loadingState.value = true
        val result = viewModel.accountRepo.createShopeePayTopup(pay.toShopeePayTopupInput())
        viewModel.loadingState.value = false
        if (result is Either.Value) {
            // The deeplink sits under meta.nextAction, so a missing meta or nextAction also gives
            // null and leads to Completed.
            val deeplinkUrl = result.value.meta?.nextAction?.deeplinkUrl
            if (deeplinkUrl == null) {
                viewModel.resultEvents.emit(TopupEvent.Completed)
            } else {
                viewModel.resultEvents.emit(TopupEvent.ShopeePayDeeplinkEvent(deeplinkUrl))
            }
        }

        // The input's string form is logged. API and network errors then show a ShopeePay-labelled
        // message on the top-up screen, and anything else goes to the view model's generic
        // handler.
        if (result is Either.Failure) {
            CrashReporter.record(pay.toString())
            if (result.error is DomainError.ApiError<*> || result.error is DomainError.NetworkException) {
                viewModel.resultEvents.emit(TopupEvent.ShowErrorEvent(pay.shopeePayDetails().label()))
            } else {
                viewModel.handleError(result.error)
            }
        }

        // With reportError set, a failure is also given to the base handler, in addition to the
        // handling above.
        if (reportError && result is Either.Failure) {
            base.handleError(result.error)
        }

        if (loading) {
            base.setLoading(false)
        }
    }
}
