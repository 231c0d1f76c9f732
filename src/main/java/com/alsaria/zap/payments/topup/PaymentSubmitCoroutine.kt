/*
 * Sends a payment by id, optionally wrapping the call in a loading indicator and reporting
 * failures to baseViewModel.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.model.Either

@Suppress("UnusedParameter")
private suspend fun submitPayment(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    model: TopupViewModel,
    id: String,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    // The result is only checked for failure. Nothing is returned or emitted on success.
    val result = model.accountRepo.sendPayment(id)

    if (showError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
