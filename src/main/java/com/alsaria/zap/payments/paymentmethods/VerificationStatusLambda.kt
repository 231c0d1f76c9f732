/*
 * Fetches the KYC approval result and copies its isApproved flag into the view model's
 * loadingState, with optional loading display and error reporting.
 */
package com.alsaria.zap.payments.paymentmethods

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal class VerificationStatusLambda(
    private val refresh: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: PaymentMethodViewModel,
) {
    suspend fun invoke() {
        if (refresh) baseViewModel.setLoading(true)
        val result = viewModel.checkKycApprovedUseCase.execute(true)
        // On failure, loadingState keeps whatever value it already had.
        when (result) {
            is Either.Value -> viewModel.loadingState.value = result.value.isApproved
            is Either.Failure -> {}
        }

        // Failures are passed to handleError only when showError is set, after any state update
        // above.
        if (showError) {
            when (result) {
                is Either.Value -> {}
                is Either.Failure -> baseViewModel.handleError(result.error)
            }
        }

        if (refresh) baseViewModel.setLoading(false)
    }
}
