/*
 * Loads an OPT order receipt by reading the order from the wallet repository and mapping it
 * together with the original receipt. A success publishes the mapped receipt. A failure reports a
 * loading error and, if reportErrors is true, the error itself. showLoading controls whether the
 * loading indicator wraps the call.
 */
package com.alsaria.zap.receipt

import app.receipt.toOptOrderReceipt
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import base.BaseViewModel

class OptOrderReceiptFetch(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val receiptViewModel: ReceiptViewModel,
    private val receipt: SetelReceipt,
) {
    suspend operator fun invoke() {
        if (showLoading) viewModel.setLoading(true)

        // Throws ClassCastException unless the receipt is an OPTOrder.
        val orderId = (receipt as SetelReceipt.OPTOrder).orderId
        val response = receiptViewModel.walletRepo.readOPTOrder(orderId)
        if (response is Either.Value) {
            // The receipt must also be an OrderReceipt for this cast; if the mapper returns null,
            // neither onReceiptLoaded nor onLoadingError is called.
            response.value.toOptOrderReceipt(receipt as SetelReceipt.OrderReceipt)?.let {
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
