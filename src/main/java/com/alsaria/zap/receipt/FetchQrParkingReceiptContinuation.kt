/*
 * Fetches the QR parking receipt for a receipt's order, maps it into a receipt for
 * onReceiptLoaded, and calls onLoadingError if the fetch fails.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import app.receipt.toQRParkingReceipt
import my.setel.client.model.parking.QRParkingHistoryInput

internal suspend fun ReceiptViewModel.fetchQrParkingReceipt(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    notifyError: Boolean,
    receipt: SetelReceipt
) {
    if (showLoading) baseViewModel.setLoading(true)
    // The receipt must be a QRParking receipt, because any other subtype makes this cast throw
    // ClassCastException.
    val result = parkingRepo.fetchQrReceipt(QRParkingHistoryInput((receipt as SetelReceipt.QRParking).orderId))
    when (result) {
        is Either.Value ->
            onReceiptLoaded(result.value.toQRParkingReceipt(receipt.orderId))

        is Either.Failure -> {
            result.error
            onLoadingError()
        }
    }
    if (notifyError && result is Either.Failure) baseViewModel.handleError(result.error)
    // The loading indicator is cleared on both success and failure.
    if (showLoading) baseViewModel.setLoading(false)
}
