/*
 * Asks the loyalty repository to switch auto top-up on. It shows failures only when reportError is
 * set, and brackets the call with loading when showLoading is set.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal class AutoTopUpToggleAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: TopupViewModel2
) {

    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        // A successful result is not used here, so success changes no view state.
        val res = viewModel.loyaltyRepository.setAutoTopUpEnabled(true)

        if (reportError && res is Either.Failure) {
            baseViewModel.showError(res.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
