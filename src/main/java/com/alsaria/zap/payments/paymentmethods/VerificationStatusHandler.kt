/*
 * Runs the latest-verification use case and routes a successful result by its type: a latest
 * result goes to the view model's handler, an Ixrerex result is emitted on its event stream, and
 * an unchanged result requests a reload.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.Either
import base.BaseViewModel
import yj.VerificationResult

private suspend fun BaseViewModel.verificationStatusHandler(
    isLoading: Boolean,
    isHandleErrors: Boolean,
    viewModel: PaymentMethodViewModel,
) {
    if (isLoading) setLoading(true)

    val result = viewModel.latestVerificationUseCase.execute()

    if (result is Either.Value) {
        when (result.value) {
            is VerificationResult.LatestVerificationResult -> {
                viewModel.handleLatestVerification(result.value.dto)
            }

            is VerificationResult.IxrerexVerificationResult -> {
                viewModel.ixrerexVerificationEvents.emit(result.value.dto)
            }

            VerificationResult.UnchangedResult -> {
                viewModel.reloadRequests.emit(Unit)
            }
        }
    }

    if (isHandleErrors && result is Either.Failure) {
        handleError(result.error)
    }

    // Loading is cleared only after the routed handler or emission has returned.
    if (isLoading) setLoading(false)
}
