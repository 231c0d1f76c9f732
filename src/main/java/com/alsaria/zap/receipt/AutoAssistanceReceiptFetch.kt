/*
 * Loads the detailed receipt for an auto-assistance order and hands it to the receipt view model.
 * It looks up the job by the order's partner order id through the view model's auto-assistance
 * repository. A success is mapped into a receipt, and a failure is reported as a loading error.
 * When showLoading is true, the loading indicator is switched on before the request and off after
 * handling.
 */
package com.alsaria.zap.receipt

import app.receipt.toAutoAssistanceReceipt
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import base.BaseViewModel

class AutoAssistanceReceiptFetch(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val receiptViewModel: ReceiptViewModel,
    private val receipt: SetelReceipt,
) {
    suspend operator fun invoke() {
        if (showLoading) viewModel.setLoading(true)

        // The receipt must be an AutoAssistance receipt; any other subtype makes this cast throw
        // ClassCastException.
        val partnerOrderId = (receipt as SetelReceipt.AutoAssistance).partnerOrderId
        val result = receiptViewModel.autoAssistanceRepo.getJobId(
            partnerOrderId,
        )
        if (result is Either.Value) {
            // The copy keeps the location of the incoming receipt, replacing whatever location the
            // mapper produced.
            receiptViewModel.onReceiptLoaded(
                result.value.toAutoAssistanceReceipt(
                    receipt.orderId,
                    partnerOrderId,
                ).copy(location = receipt.location),
            )
        }

        if (result is Either.Failure) {
            receiptViewModel.onLoadingError()

            if (reportErrors) viewModel.handleError(result.error)
        }

        if (showLoading) viewModel.setLoading(false)
    }
}
