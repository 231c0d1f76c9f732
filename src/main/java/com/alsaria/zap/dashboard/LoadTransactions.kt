/*
 * Triggers a wallet transaction fetch with an optional loader. The result is not stored here; only
 * a failure is checked, for error display.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun loadTransactions(
    model: DashboardViewModel,
    showLoader: Boolean,
    baseViewModel: BaseViewModel,
    displayError: Boolean,
) {
    if (showLoader) {
        baseViewModel.setLoading(true)
    }
    val result = model.walletRepository.fetchTransactions()

    if (displayError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoader) {
        baseViewModel.setLoading(false)
    }
}
