/*
 * Fetches a POS receipt by id from the wallet repository and, on success, emits a
 * PosReceiptUiEvent holding the receipt and the caller's reference number. The steps run in a
 * fixed order: raise the indicator if flagged, fetch, emit or report, then lower the indicator, so
 * the error dialog opens before the indicator is hidden.
 */
package com.alsaria.zap.payments.history

import base.BaseViewModel
import com.alsaria.zap.model.Either
import my.setel.client.model.payments.POSReceiptResponse

// Loads a POS receipt and emits the corresponding UI event.
internal suspend fun PaymentHistoryViewModel.loadPosReceipt(
    showLoadingIndicator: Boolean,
    hasLoadingErrorDialog: BaseViewModel,
    showErrorDialog: Boolean,
    viewModel: PaymentHistoryViewModel,
    id: String,
    referenceNumber: String,
) {
    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(true)
    }

    val result = viewModel.walletRepository.getPosReceipt(
        id = id,
    )
    when (result) {
        is Either.Value -> {
            viewModel.eventFlow.emit(
                PaymentHistoryEvent.PosReceiptUiEvent(
                    data = result.value as POSReceiptResponse,
                    referenceNumber = referenceNumber,
                ),
            )
        }

        is Either.Failure -> Unit
    }

    // A failure emits no event, so this dialog is its only feedback.
    if (showErrorDialog && result is Either.Failure) {
        hasLoadingErrorDialog.showLoadingErrorDialog(
            error = result.error,
        )
    }

    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(false)
    }
}
