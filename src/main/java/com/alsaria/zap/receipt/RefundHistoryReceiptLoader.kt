/*
 * Reads the wallet's history filtered to refund transactions and shows it through ReceiptViewModel
 * as a refund receipt, with the loading flag set before the fetch and cleared after it.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.model.Either
import app.receipt.toBillsReloadsReceipt
import my.setel.client.model.payments.TransactionDto

class RefundHistoryReceiptLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: ReceiptViewModel,
    private val walletId: String
) {

    suspend fun load() {
        if (showLoading) baseViewModel.setLoading(true)

        when (
            val result = viewModel.walletRepo.readPayWithScanQRHistory(
                walletId,
                TransactionDto.TypeEnum.REFUND
            )
        ) {
            is Either.Value -> {
                // The wallet id doubles as the order id, and isRefund is true to match the REFUND
                // filter passed to the read.
                viewModel.onReceiptLoaded(
                    result.value.toBillsReloadsReceipt(
                        orderId = walletId,
                        isRefund = true
                    )
                )
            }

            is Either.Failure -> {
                // On failure this loader calls only handleError, and only when reportErrors is
                // set; onLoadingError is not called.
                if (reportErrors) baseViewModel.handleError(result.error)
            }
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
