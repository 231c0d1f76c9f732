/*
 * Asks the wallet repository to cancel the top-up with topupId and wraps the call in loading state
 * when showLoading is set.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.model.Either
import base.BaseViewModel

/**
 * Cancels the given top-up, optionally toggling loading and reporting a failure.
 */
class CancelTopupCoroutine(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: TopupViewModel,
    private val topupId: String,
) {
    suspend fun run() {
        if (showLoading) baseViewModel.setLoading(true)
        val cancelled = viewModel.walletRepo.cancelTopup(topupId)
        // A failed cancel surfaces only when reportErrors is set, and a successful result is
        // discarded.
        if (reportErrors) {
            if (cancelled is Either.Failure)
                baseViewModel.handleError(cancelled.error)
        }
        if (showLoading)
            baseViewModel.setLoading(false)
    }
}
