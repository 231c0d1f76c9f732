/*
 * Fetches the wallet through the view model's repository, optionally turning the loading indicator
 * on and off around the call and reporting a failed fetch as an error.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.model.Either

suspend fun loadWalletAction(
    withLoading: Boolean,
    baseViewModel: BaseViewModel,
    withErrorShown: Boolean,
    viewModel: TopupSelectAmountViewModel,
) {
    if (withLoading) baseViewModel.setLoading(true)

    val wallet = viewModel.walletRepo.fetchWallet()

    if (withErrorShown) {
        if (wallet is Either.Failure) {
            baseViewModel.handleError(wallet.error)
        }
    }

    if (withLoading) baseViewModel.setLoading(false)
}
