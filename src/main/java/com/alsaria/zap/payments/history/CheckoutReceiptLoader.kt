/*
 * Fetches a checkout receipt by id from the view model's wallet repository and, on success, emits
 * it with the same id as a CheckoutReceiptUiEvent on the event flow. The two flags act on the
 * passed BaseViewModel: one wraps the fetch in the loading indicator, the other lets a failure
 * open the error dialog.
 */
package com.alsaria.zap.payments.history

import base.BaseViewModel
import com.alsaria.zap.model.Either
import my.setel.client.model.payments.CheckoutReceiptOrderResponse

// Loads a checkout receipt and emits the corresponding UI event.
internal suspend fun PaymentHistoryViewModel.loadCheckoutReceipt(
    showLoadingIndicator: Boolean,
    hasLoadingErrorDialog: BaseViewModel,
    showErrorDialog: Boolean,
    viewModel: PaymentHistoryViewModel,
    id: String,
) {
    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(true)
    }

    val result = viewModel.walletRepository.getCheckoutReceipt(
        id = id,
    )
    when (result) {
        is Either.Value -> {
            viewModel.eventFlow.emit(
                PaymentHistoryEvent.CheckoutReceiptUiEvent(
                    data = result.value as CheckoutReceiptOrderResponse,
                    id = id,
                ),
            )
        }

        is Either.Failure -> Unit
    }

    // A failure with showErrorDialog false emits nothing and shows nothing.
    if (showErrorDialog && result is Either.Failure) {
        hasLoadingErrorDialog.showLoadingErrorDialog(
            error = result.error,
        )
    }

    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(false)
    }
}
