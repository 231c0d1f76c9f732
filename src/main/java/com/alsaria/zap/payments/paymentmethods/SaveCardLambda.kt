/*
 * Runs one card verification call for the view model, with optional loading display and error
 * reporting around it.
 */
package com.alsaria.zap.payments.paymentmethods

import base.BaseViewModel
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.Either

internal class SaveCardLambda(
    private val refresh: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: PaymentMethodViewModel,
    private val method: PaymentMethod,
) {
    suspend fun invoke() {
        // Loading is switched on here and switched off at the end only when refresh is set.
        if (refresh) baseViewModel.setLoading(true)
        val result = viewModel.accountRepository.verifyCreditCard(method.id)
        // On success, emits Unit on cardDeletedEvents and then calls triggerRefresh, in that
        // order; a failure changes no view-model state here.
        when (result) {
            is Either.Value -> {
                viewModel.cardDeletedEvents.emit(Unit)
                viewModel.triggerRefresh()
            }
            is Either.Failure -> {}
        }

        // Failures reach handleError only when showError is set; otherwise they produce no visible
        // effect.
        if (showError) {
            when (result) {
                is Either.Value -> {}
                is Either.Failure -> baseViewModel.handleError(result.error)
            }
        }

        if (refresh) baseViewModel.setLoading(false)
    }
}
