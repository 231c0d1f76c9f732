/*
 * Fetches a street parking receipt by id from the street parking repository and, on success, emits
 * it with that id as a StreetParkingReceiptUiEvent on the view model's event flow. A loading
 * indicator on the passed BaseViewModel brackets the fetch when showLoadingIndicator is set.
 */
package com.alsaria.zap.payments.history

import base.BaseViewModel
import com.alsaria.zap.model.Either
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse

// Loads a street parking receipt and emits the corresponding UI event.
internal suspend fun PaymentHistoryViewModel.loadStreetParkingReceipt(
    showLoadingIndicator: Boolean,
    hasLoadingErrorDialog: BaseViewModel,
    showErrorDialog: Boolean,
    viewModel: PaymentHistoryViewModel,
    id: String,
) {
    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(true)
    }

    val result = viewModel.streetParkingRepository.getStreetParkingReceipt(
        id = id,
    )
    when (result) {
        is Either.Value -> {
            viewModel.eventFlow.emit(
                PaymentHistoryEvent.StreetParkingReceiptUiEvent(
                    data = result.value as ReceiptOrderStreetParkingResponse,
                    id = id,
                ),
            )
        }

        is Either.Failure -> Unit
    }

    // The error dialog needs both a Failure and showErrorDialog; a success never opens it,
    // whatever the flag.
    if (showErrorDialog && result is Either.Failure) {
        hasLoadingErrorDialog.showLoadingErrorDialog(
            error = result.error,
        )
    }

    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(false)
    }
}
