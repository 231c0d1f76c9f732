/*
 * Fetches an order by id from the fuel repository, converts a successful result into a receipt
 * presentation model using restaurant and prefilled-amount details from the given
 * PaymentTransaction, and emits it as a ReadOrderReceiptUiEvent. Dunning transactions also record
 * an analytics event before the emit. The indicator is raised and lowered around the fetch, and
 * failures may open the error dialog, each gated by its flag.
 */
package com.alsaria.zap.payments.history

import base.BaseViewModel
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toReceiptPresentationModel
import my.setel.client.model.orders.ReadOrderSuccess
import transactions.PaymentTransaction

// Loads a read-order receipt and emits the corresponding UI event.
internal suspend fun PaymentHistoryViewModel.loadReadOrderReceipt(
    showLoadingIndicator: Boolean,
    hasLoadingErrorDialog: BaseViewModel,
    showErrorDialog: Boolean,
    viewModel: PaymentHistoryViewModel,
    id: String,
    paymentTransaction: PaymentTransaction,
) {
    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(true)
    }

    val result = viewModel.fuelRepository.getOrder(
        orderId = id,
    )
    when (result) {
        is Either.Value -> {
            // Comparing with true means a null result, as well as false, skips tracking.
            if (paymentTransaction.isDunning() == true) {
                viewModel.analyticManager.trackEventModel(
                    PaymentEvent.DunningViewedEvent(
                        source = PaymentEvent.DunningSource.PAYMENT_HISTORY,
                    ),
                )
            }

            // A missing hasTip value is sent as false.
            viewModel.eventFlow.emit(
                PaymentHistoryEvent.ReadOrderReceiptUiEvent(
                    uiData = (result.value as ReadOrderSuccess).toReceiptPresentationModel(
                        pickedRestaurantName = paymentTransaction.pickedRestaurantName(),
                        prefilledAmountInCents = paymentTransaction.prefilledAmountInCents(),
                    ),
                    hasTip = paymentTransaction.hasTip() ?: false,
                ),
            )
        }

        is Either.Failure -> Unit
    }

    if (showErrorDialog && result is Either.Failure) {
        hasLoadingErrorDialog.showLoadingErrorDialog(
            error = result.error,
        )
    }

    if (showLoadingIndicator) {
        hasLoadingErrorDialog.showLoadingIndicator(false)
    }
}
