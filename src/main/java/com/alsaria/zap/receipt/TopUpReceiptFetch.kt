/*
 * Loads a top-up receipt by fetching the payment transaction with the receipt's transaction id.
 * The transaction is mapped to a transaction receipt for the receipt view model. Failures trigger
 * onLoadingError and, when reportErrors is true, handleError. The loading indicator stays on for
 * the duration only if showLoading is true.
 */
package com.alsaria.zap.receipt

import app.receipt.toTransactionReceipt
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import base.BaseViewModel

class TopUpReceiptFetch(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val receiptViewModel: ReceiptViewModel,
    private val receipt: SetelReceipt,
) {
    suspend operator fun invoke() {
        if (showLoading) viewModel.setLoading(true)

        // Throws ClassCastException unless the receipt is a TopUp.
        val transactionId = (receipt as SetelReceipt.TopUp).transactionId
        val response = receiptViewModel.paymentTransactionRepo.fetchTransaction(transactionId)
        if (response is Either.Value) {
            // A null mapping result is dropped: no receipt is loaded and no loading error is
            // raised.
            response.value.toTransactionReceipt()?.let {
                receiptViewModel.onReceiptLoaded(it)
            }
        }

        if (response is Either.Failure) {
            receiptViewModel.onLoadingError()

            if (reportErrors) viewModel.handleError(response.error)
        }

        if (showLoading) viewModel.setLoading(false)
    }
}
