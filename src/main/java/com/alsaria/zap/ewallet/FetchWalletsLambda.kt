/*
 * Triggers a wallet fetch, optionally showing loading and passing failures to the shared error
 * handler; the fetch result itself is not returned.
 */
package com.alsaria.zap.ewallet

import base.BaseViewModel

internal class FetchWalletsLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val viewModel: PayWithQRAmountInputViewModel
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val result = viewModel.walletRepo.fetchWallet()
        if (handleError) result.onFailure { baseViewModel.handleError(it) }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
