/*
 * Runs a credit-card wallet top-up through walletRepo and emits the converted result on
 * topupCardEvents. Errors reach handleError only when showError is set.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.topup.toTopupCardData
import base.BaseViewModel
import my.setel.client.model.payments.CreateWalletTopupInput

internal suspend fun cardTopupLoader(
    showLoading: Boolean,
    viewModel: BaseViewModel,
    showError: Boolean,
    fragment: ShopInCarCheckoutViewModel,
    data: CreateWalletTopupInput,
) {

    if (showLoading) {
        viewModel.setLoading(true)
    }

    val result = fragment.walletRepo.topupViaCreditCard(data)
    if (result is Either.Value) {
        // The amount attached to the card data comes from topupAmount as it stands once the
        // request returns, not from data.
        val topupCardData = result.value.toTopupCardData(fragment.topupAmount)
        fragment.topupCardEvents.emit(topupCardData)
    }
    if (showError && result is Either.Failure) {
        viewModel.handleError(result.error)
    }

    if (showLoading) {
        viewModel.setLoading(false)
    }
}
