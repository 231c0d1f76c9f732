/*
 * Loads the pay-with-scan-QR history for a wallet id and passes it to ReceiptViewModel as a
 * non-refund bills-reloads receipt; failures call onLoadingError and, with reportErrors set,
 * handleError.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.model.Either
import app.receipt.toBillsReloadsReceipt

class PayWithScanQrReceiptLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: ReceiptViewModel,
    private val walletId: String
) {

    suspend fun load() {
        if (showLoading) baseViewModel.setLoading(true)

        when (val result = viewModel.walletRepo.readPayWithScanQRHistory(walletId)) {
            is Either.Value -> {
                // Any successful result yields a receipt here, with no empty check, and the wallet
                // id also fills the receipt's order id.
                viewModel.onReceiptLoaded(
                    result.value.toBillsReloadsReceipt(
                        orderId = walletId,
                        isRefund = false
                    )
                )
            }

            is Either.Failure -> {
                viewModel.onLoadingError()
                if (reportErrors) baseViewModel.handleError(result.error)
            }
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
