/*
 * Fetches a loyalty transaction through getTransactionDetailById and stores the mapped record in
 * mutableMesraDetails, setting mesraLoaded to true on success or false on failure.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.model.Either
import mapper.toLoyaltyTransactionRecord

private suspend fun ReceiptViewModel.fetchTransactionDetailById(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    notifyError: Boolean,
    transactionId: String
) {
    if (showLoading) baseViewModel.setLoading(true)
    val result = loyaltyRepo.getTransactionDetailById(transactionId)
    when (result) {
        is Either.Value -> {
            mutableMesraDetails.value = result.value.toLoyaltyTransactionRecord()
            // The loading state must already be Loaded, or the cast throws.
            mutableLoadingState.value = (mutableLoadingState.value as ReceiptLoadingState.Loaded)
                .copy(mesraLoaded = true)
        }
        is Either.Failure -> {
            result.error
            mutableLoadingState.value = (mutableLoadingState.value as ReceiptLoadingState.Loaded)
                .copy(mesraLoaded = false)
        }
    }
    // mesraLoaded has already been set by this point, whether or not the error is forwarded.
    if (notifyError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
