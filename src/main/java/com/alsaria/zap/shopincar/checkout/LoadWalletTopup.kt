/*
 * Starts a credit-card wallet top-up and emits the response as top-up card data on
 * topupCardEvents; the loading flag wraps the call only when showLoading is true.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.topup.toTopupCardData
import my.setel.client.model.payments.CreateWalletTopupInput

internal suspend fun ShopInCarCheckoutViewModel.loadWalletTopup(
    showLoading: Boolean = true,
    input: CreateWalletTopupInput,
    handleErrors: Boolean = true
) {
    if (showLoading) setLoading(true)
    when (val res = walletRepo.topupViaCreditCard(input)) {
        is Either.Value -> topupCardEvents.emit(
            res.value.toTopupCardData(
                amount = topupAmount
            )
        )

        is Either.Failure -> if (handleErrors) handleError(res.error)
    }
    if (showLoading) setLoading(false)
}
