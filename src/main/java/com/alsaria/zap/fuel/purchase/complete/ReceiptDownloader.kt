/*
 * Fetches the current order's receipt file and saves its byte stream under a name built from the
 * receipt's completion time. Loading is shown around the call when showLoading is set, and
 * failures go to handleError only when reportError is set.
 */
package com.alsaria.zap.fuel.purchase.complete

import base.BaseViewModel
import com.alsaria.zap.model.Either

class ReceiptDownloader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: FuelCompleteViewModel
) {
    suspend fun download() {
        if (showLoading) baseViewModel.setLoading(true)
        when (val receiptFile = viewModel.fuelRepo.getFuelReceipt(viewModel.receipt.orderId)) {
            is Either.Value -> {
                val formattedDate = viewModel.fileRepo.buildReceiptFileName(viewModel.receipt.transactionCompletedAt)
                // The file name is derived from the receipt's completion date.
                viewModel.fileRepo.saveDocument(receiptFile.value.byteStream(), formattedDate)
            }
            is Either.Failure -> {
                // A failed download saves nothing, and it is silent unless reportError is set.
                if (reportError) {
                    baseViewModel.handleError(receiptFile.error)
                }
            }
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
