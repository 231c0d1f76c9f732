package com.alsaria.zap.receipt

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.data.entity.SetelReceipt
import kotlinx.coroutines.launch
import mapper.of
import mapper.toTransactionReceipt

class HandleActionJob(
    private val action: ReceiptAction,
    private val viewModel: ReceiptViewModel
) {
    suspend fun handle() {
        when (action) {
            ReceiptAction.ResendReceipt -> viewModel.onReloadRequested()

            is ReceiptAction.ViewRefundDetails -> {
                // Launched separately, so onTopUpInfoRequested runs at once, before the
                // transaction loads or loading is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.setLoading(true)
                    viewModel.getPaymentTransactionRepo()
                        .loadTransaction(action.referenceId)
                        .onValue {
                            // A transaction that maps to no receipt leaves the current receipt
                            // unchanged, with no error shown.
                            val receipt = it.toTransactionReceipt()
                            if (receipt != null) {
                                viewModel.getReceiptFlow().value = receipt
                            }
                        }
                        .onFailure { viewModel.handleError(it) }
                    viewModel.setLoading(false)
                }
                viewModel.onTopUpInfoRequested()

            }

            is ReceiptAction.ViewOriginalReceipt -> {
                // Only acts when the current receipt is a bills-reloads refund; otherwise the
                // action does nothing.
                if (viewModel.getReceiptFlow().value is SetelReceipt.BillsReloadsRefund) {
                    viewModel.viewModelScope.launch {
                        viewModel.setLoading(true)
                        viewModel.getWalletRepo()
                            .readPayWithScanQRHistory(action.referenceId)
                            .onValue {
                                viewModel.getReceiptFlow().value = it.of(
                                    action.referenceId,
                                    isPurchaseGiftCard = false
                                )
                                // Called only after the original receipt is loaded, unlike the
                                // refund-details branch.
                                viewModel.onTopUpInfoRequested()
                            }
                            .onFailure { viewModel.handleError(it) }
                        viewModel.setLoading(false)
                    }
                }
            }

            is ReceiptAction.DownloadPdf -> {
                viewModel.onSupportChatClicked()
            }

            else -> {
                // Every action not handled above is forwarded unchanged to the action-click
                // stream.
                viewModel.getMutableActionButtonClicks().emit(action)
            }

        }
    }
}
