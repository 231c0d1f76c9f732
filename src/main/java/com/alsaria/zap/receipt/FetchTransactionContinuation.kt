/*
 * Fetches a loyalty transaction by ID and stores it as mutableMesraDetails, clearing the Mesra
 * loading flag whether the call succeeds or fails, then reports failures to the base view model
 * only when asked.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.model.Either
import app.receipt.toLoyaltyTransactionRecord

internal suspend fun ReceiptViewModel.fetchTransactionDetail(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    notifyError: Boolean,
    transactionId: String
) {
    if (showLoading) baseViewModel.setLoading(true)
    val result = loyaltyRepo.fetchTransaction(transactionId)
    when (result) {
        is Either.Value -> {
            // A null value from the repository leaves the Mesra details null.
            mutableMesraDetails.value = result.value?.toLoyaltyTransactionRecord()
            // The cast assumes the state is already Loaded.
            mutableLoadingState.value = (mutableLoadingState.value as ReceiptLoadingState.Loaded)
                .copy(isLoadingMesraDetails = false)
        }
        is Either.Failure -> {
            result.error
            mutableLoadingState.value = (mutableLoadingState.value as ReceiptLoadingState.Loaded)
                .copy(isLoadingMesraDetails = false)
        }
    }
    if (notifyError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
