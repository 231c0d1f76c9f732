package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.payments.topup.toTopupCardData
import com.alsaria.zap.repo.WalletRepository
import my.setel.client.model.payments.CreateWalletTopupInput
import java.math.BigDecimal

/**
 * Suspend function to be executed within a [CoroutineScope] to perform a credit card top-up operation.
 * Handles loading, success, and error states for the top-up process.
 */
suspend fun BaseViewModel.topupCreditCardJob(
    showLoading: Boolean,
    parkingDetailViewModel: ParkingDetailViewModel,
    showError: Boolean,
    input: CreateWalletTopupInput,
    amount: BigDecimal
) {
    if (showLoading) {
        setLoading(true)
    }

    // Failures are shown only when showError is true; otherwise they are dropped silently.
    parkingDetailViewModel.walletRepo
        .topupViaCreditCard(input)
        .onValue {
            parkingDetailViewModel._topupCardAction.emit(it.toTopupCardData(amount))
        }.onFailure {
            if (showError) {
                handleError(it)
            }
        }

    // Loading is cleared only after the call finishes, because the value and failure handlers run
    // inline before this line.
    if (showLoading) {
        setLoading(false)
    }
}
