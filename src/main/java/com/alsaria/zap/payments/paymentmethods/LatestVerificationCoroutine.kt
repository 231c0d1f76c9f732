/*
 * Fetches the latest verification and sets canAddCard from whether it is approved, with optional
 * loading and error display.
 */
package com.alsaria.zap.payments.paymentmethods

import base.BaseViewModel
import com.alsaria.zap.model.Either

private suspend fun PaymentMethodsViewModel.runLatestVerification(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showErrors: Boolean
) {
    if (showLoading) baseViewModel.setLoading(true)
    checkKycApprovedUseCase.fetchLatestVerification().apply {
        // On failure canAddCard keeps its previous value.
        if (this is Either.Value) canAddCard.value = value.isApproved()
        if (showErrors && this is Either.Failure) baseViewModel.handleError(error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
