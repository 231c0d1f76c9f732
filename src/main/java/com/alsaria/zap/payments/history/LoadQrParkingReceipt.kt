/*
 * Requests a QR parking receipt for the given code and emits the converted result as a
 * QrParkingReceiptLoaded event, with the caller's loading and error flags applied.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import my.setel.client.model.parking.QRParkingHistoryInput
import base.BaseViewModel

internal suspend fun PaymentHistoryViewModel.loadQrParkingReceipt(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    qrCode: String,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    val result = parkingRepository.getQrParkingReceipt(QRParkingHistoryInput(qrCode))
    if (result is Either.Value) {
        val receipt = result.value
        // The raw receipt and the same qrCode both go to toQrParkingReceipt, so the emitted
        // receipt is built from the two.
        mutableEvents.emit(PaymentHistoryEvent.QrParkingReceiptLoaded(toQrParkingReceipt(receipt, qrCode)))
    }
    if (showError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
