/*
 * Requests a wallet top-up by credit card. On success, it emits the response converted to card
 * data, together with the requested amount, for the UI to act on. Errors are reported only when
 * reportErrors is set, and loading is shown only when showLoading is set.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.topup.toTopupCardData
import java.math.BigDecimal
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse

private suspend fun PaymentSuccessViewModel.topupRequestHandler(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    reportErrors: Boolean,
    input: CreateWalletTopupInput,
    amount: BigDecimal
) {
    if (showLoading) baseViewModel.setLoading(true)

    val result = walletRepo.topupViaCreditCard(input)

    if (result is Either.Value) {
        val response: CreateWalletTopupResponse = result.value
        // The amount comes from the caller rather than from the top-up response.
        _topupCardEvents.emit(response.toTopupCardData(amount))
    }

    if (reportErrors && result is Either.Failure) baseViewModel.handleError(result.error)

    if (showLoading) baseViewModel.setLoading(false)
}
