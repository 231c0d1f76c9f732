/*
 * Loads a toll receipt by fetching the toll session whose id is the receipt's order id. The
 * session is mapped with that id and passed to the receipt view model. On failure it signals
 * onLoadingError and, when reportErrors is true, forwards the error to handleError. The loading
 * indicator is toggled around the call when showLoading is set.
 */
package com.alsaria.zap.receipt

import app.receipt.toTollReceipt
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import base.BaseViewModel

class TollReceiptFetch(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val receiptViewModel: ReceiptViewModel,
    private val receipt: SetelReceipt,
) {
    suspend operator fun invoke() {
        if (showLoading) viewModel.setLoading(true)

        // Only a Toll receipt passes this cast; other subtypes throw ClassCastException.
        val sessionId = (receipt as SetelReceipt.Toll).orderId
        val response = receiptViewModel.tollRepo.getTollSession(sessionId)
        if (response is Either.Value) {
            receiptViewModel.onReceiptLoaded(
                response.value.toTollReceipt(
                    sessionId,
                ),
            )
        }

        if (response is Either.Failure) {
            receiptViewModel.onLoadingError()

            if (reportErrors) viewModel.handleError(response.error)
        }

        if (showLoading) viewModel.setLoading(false)
    }
}
