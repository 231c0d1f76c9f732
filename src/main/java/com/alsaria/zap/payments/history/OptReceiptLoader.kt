/*
 * Fetches an OPT receipt by id from the wallet repository and, on success, emits an
 * OptReceiptUiEvent carrying the receipt with the caller's reference number and type; the id
 * itself is not forwarded. The loading indicator and the error dialog are driven on the passed
 * BaseViewModel, each gated by its own flag.
 */
package com.alsaria.zap.payments.history

import base.BaseViewModel
import com.alsaria.zap.model.Either
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.OPTReceiptResponse

// Loads an OPT receipt and emits the corresponding UI event.
internal suspend fun PaymentHistoryViewModel.loadOptReceipt(
    showLoadingIndicator: Boolean,
    hasLoadingErrorDialog: BaseViewModel,
    showErrorDialog: Boolean,
    viewModel: PaymentHistoryViewModel,
    id: String,
    referenceNumber: String,
    referenceType: IndexTransactionsDto.ReferenceType,
) {
    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(true)
    }

    val result = viewModel.walletRepository.getOptReceipt(
        id = id,
    )
    when (result) {
        is Either.Value -> {
            viewModel.eventFlow.emit(
                PaymentHistoryEvent.OptReceiptUiEvent(
                    data = result.value as OPTReceiptResponse,
                    referenceNumber = referenceNumber,
                    referenceType = referenceType,
                ),
            )
        }

        is Either.Failure -> Unit
    }

    // For example, with showLoadingIndicator false and showErrorDialog true, a failure opens the
    // dialog and the indicator is never touched.
    if (showErrorDialog && result is Either.Failure) {
        hasLoadingErrorDialog.showLoadingErrorDialog(
            error = result.error,
        )
    }

    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(false)
    }
}
