package com.alsaria.zap.payments.history

import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toReceiptPresentationModel
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TransactionDto
import payqr.toPresentationModel
import app.model.PaymentTransaction

/**
 * Shared shape of every loader here: optional spinner on, one repository call, emit a receipt
 * destination on success, surface the error only when showError is set, spinner off. A failure
 * with showError false emits nothing at all.
 */
private suspend fun PaymentHistoryViewModel.loadPayWithScanQr(
    showLoading: Boolean,
    showError: Boolean,
    paymentId: String,
    type: TransactionDto.TypeEnum,
    isSubsidyFuelling: Boolean,
) {
    if (showLoading) setLoading(true)
    val result = walletRepo.readPayWithScanQRHistory(
        paymentId,
        type,
    )
    if (result is Either.Value) transactionEvents.emit(
        value = ReceiptDestination.EWalletTransaction2(
            result.value.toPresentationModel(),
            isSubsidyFuelling,
        ),
    )
    if (showError && result is Either.Failure) handleError(result.error)
    // Runs after emit and handleError, so the spinner stays up until the destination or error is
    // delivered; if emit suspends or the call throws, setLoading(false) is never reached.
    if (showLoading) setLoading(false)
}

private suspend fun PaymentHistoryViewModel.loadOrderReceipt(
    showLoading: Boolean,
    showError: Boolean,
    orderId: String,
    transaction: PaymentTransaction,
) {
    if (showLoading) setLoading(true)
    val result = fuelRepo.refreshOrder(orderId)
    if (result is Either.Value) {
        // Balance and descriptor come from the history row, not from the refreshed order.
        val uiModel = result.value.toReceiptPresentationModel(
            transaction.walletBalance,
            transaction.descriptor,
        )
        // Tracked only when dunningInProgress is exactly true; null counts as false.
        if (transaction.dunningInProgress == true) {
            analyticManager.track(PaymentEvent.ReceiptDunningAction(PaymentEvent.DunningSource.PAYMENT_HISTORY))
        }
        transactionEvents.emit(
            ReceiptDestination.FuelReceipt(
                uiModel,
                transaction.dunningTransaction ?: false,
            ),
        )
    }
    if (showError && result is Either.Failure) {
        handleError(result.error)
    }
    if (showLoading) setLoading(false)
}

private suspend fun PaymentHistoryViewModel.loadCheckoutReceipt(
    showLoading: Boolean,
    showError: Boolean,
    orderId: String,
) {
    if (showLoading) setLoading(true)
    val result = walletRepo.readCheckoutOrder(orderId)
    if (result is Either.Value) transactionEvents.emit(
        value = ReceiptDestination.InsuranceOrder(
            result.value,
            orderId,
        ),
    )
    if (showError && result is Either.Failure) handleError(result.error)
    if (showLoading) setLoading(false)
}

private suspend fun PaymentHistoryViewModel.loadOptReceipt(
    showLoading: Boolean,
    showError: Boolean,
    id: String,
    orderId: String,
    referenceType: IndexTransactionsDto.ReferenceType,
) {
    if (showLoading) setLoading(true)
    // The lookup uses id, while orderId and referenceType are only passed through to the
    // destination.
    val result = walletRepo.readOPTOrder(id)
    if (result is Either.Value) transactionEvents.emit(
        value = ReceiptDestination.OptOrder(
            result.value,
            orderId,
            referenceType,
        ),
    )
    if (showError && result is Either.Failure) handleError(result.error)
    if (showLoading) setLoading(false)
}

private suspend fun PaymentHistoryViewModel.loadParkingSession(
    showLoading: Boolean,
    showError: Boolean,
    id: String,
    orderId: String,
) {
    if (showLoading) setLoading(true)
    // Fetched by session id; orderId is kept alongside it in the destination.
    val result = parkingRepo.fetchUserSessionById(id)
    if (result is Either.Value) transactionEvents.emit(
        value = ReceiptDestination.OffStreetParkingOrder(
            result.value,
            orderId,
        ),
    )
    if (showError && result is Either.Failure) handleError(result.error)
    if (showLoading) setLoading(false)
}

private suspend fun PaymentHistoryViewModel.loadStreetParkingReceipt(
    showLoading: Boolean,
    showError: Boolean,
    orderId: String,
) {
    if (showLoading) setLoading(true)
    val result = streetParkingRepo.fetchReceipt(orderId)
    if (result is Either.Value) transactionEvents.emit(
        value = ReceiptDestination.OnStreetParkingOrder(
            result.value,
            orderId,
        ),
    )
    if (showError && result is Either.Failure) handleError(result.error)
    if (showLoading) setLoading(false)
}
