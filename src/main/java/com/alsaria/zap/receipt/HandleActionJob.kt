/*
 * Routes one receipt action to its handling. The refund and original-receipt views fetch data in a
 * coroutine on the view model's scope and replace the shown receipt. PDF download goes straight to
 * the view model, and any other action is emitted on the button-click stream. Each fetch is
 * wrapped in setLoading true and false and passes failures to handleError.
 */
package com.alsaria.zap.receipt

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.data.entity.SetelReceipt
import kotlinx.coroutines.launch
import app.receipt.toBillsReloadsReceipt
import app.receipt.toTransactionReceipt

class HandleActionJob(
    private val action: ReceiptAction,
    private val viewModel: ReceiptViewModel
) {
    suspend fun handle() {
        when (action) {
            is ReceiptAction.ResendReceipt -> ResendReceiptCoroutine(true, viewModel, true, viewModel)

            is ReceiptAction.ViewRefundDetails -> {
                // launch returns at once, so onTopUpInfoRequested below runs before this fetch
                // completes.
                viewModel.viewModelScope.launch {
                    viewModel.setLoading(true)
                    viewModel.paymentTransactionRepo
                        .fetchTransaction(action.referenceId)
                        .onValue {
                            val receipt = it.toTransactionReceipt()
                            // A transaction that maps to null leaves the current receipt in place.
                            if (receipt != null) {
                                viewModel.receiptFlow.value = receipt
                            }
                        }
                        .onFailure { viewModel.handleError(it) }
                    viewModel.setLoading(false)
                }
                viewModel.onTopUpInfoRequested()

            }

            is ReceiptAction.ViewOriginalReceipt -> {
                // This only acts when the shown receipt is a bills-reloads refund; otherwise the
                // action does nothing.
                if (viewModel.receiptFlow.value is SetelReceipt.BillsReloadsRefund) {
                    viewModel.viewModelScope.launch {
                        viewModel.setLoading(true)
                        viewModel.walletRepo
                            .readPayWithScanQRHistory(action.referenceId)
                            .onValue {
                                viewModel.receiptFlow.value = it.toBillsReloadsReceipt(action.referenceId)
                                // Unlike the refund case, this is called only after the history
                                // read succeeds.
                                viewModel.onTopUpInfoRequested()
                            }
                            .onFailure { viewModel.handleError(it) }
                        viewModel.setLoading(false)
                    }
                }
            }

            is ReceiptAction.DownloadPdf -> {
                viewModel.downloadPdf()
            }

            else -> {
                viewModel.mutableActionButtonClicks.emit(action)
            }

        }
    }
}
