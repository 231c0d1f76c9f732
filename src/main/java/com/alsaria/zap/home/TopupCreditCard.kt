/*
 * Starts a wallet top-up by credit card and, on success, pushes the response as top-up card data
 * into circleSelectedFlow. A failure emits nothing and reaches the error dialog only when
 * showErrorDialog is set.
 */
package com.alsaria.zap.home

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.topup.toTopupCardData
import java.math.BigDecimal
import my.setel.client.model.payments.CreateWalletTopupInput

suspend fun HomeViewModel.topupCreditCard(
    base: BaseViewModel,
    showBlockingLoadingIndicator: Boolean = true,
    showErrorDialog: Boolean = false,
    input: CreateWalletTopupInput,
    topUpAmount: BigDecimal,
) {
    if (showBlockingLoadingIndicator) {
        base.setLoading(true)
    }

    val res = walletRepo.topupViaCreditCard(input)
    when (res) {
        is Either.Value -> circleSelectedFlow.emit(res.value.toTopupCardData(topUpAmount))
        else -> {}
    }

    if (showErrorDialog) {
        when (res) {
            is Either.Failure -> base.handleError(res.error)
            else -> {}
        }
    }

    if (showBlockingLoadingIndicator) {
        base.setLoading(false)
    }
}
