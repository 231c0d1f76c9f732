/*
 * Fetches one loyalty transaction and, on success, emits its id on the view model's message
 * stream. Failures reach handleError only when showError is set, and the loading indicator wraps
 * the call only when showLoading is set.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel

class FetchTransactionJob(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ReceiptViewModel,
    private val transactionId: String
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        viewModel.loyaltyRepo.fetchTransaction(transactionId)
            .onValue {
                viewModel.mutableMessages.emit(transactionId)
            }
            .onFailure {
                if (showError) baseViewModel.handleError(it)
            }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
