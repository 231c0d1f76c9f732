/*
 * Loads an off-street parking receipt by fetching the user's parking session whose id is the
 * receipt's order id. The mapped receipt is then passed to the receipt view model. A failed fetch
 * calls onLoadingError and, when reportErrors is set, the base view model's error handler. The
 * loading indicator brackets the whole fetch when showLoading is true.
 */
package com.alsaria.zap.receipt

import app.receipt.toOffStreetParkingReceipt
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import base.BaseViewModel

class OffStreetParkingReceiptFetch(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val receiptViewModel: ReceiptViewModel,
    private val receipt: SetelReceipt,
) {
    suspend operator fun invoke() {
        if (showLoading) viewModel.setLoading(true)

        // Casts to OffStreetParking, which throws for any other receipt subtype; the order id
        // serves as the session id.
        val sessionId = (receipt as SetelReceipt.OffStreetParking).orderId
        val response = receiptViewModel.parkingRepo.fetchUserSessionById(sessionId)
        if (response is Either.Value) {
            receiptViewModel.onReceiptLoaded(
                response.value.toOffStreetParkingReceipt(
                    sessionId,
                ),
            )
        }

        if (response is Either.Failure) {
            receiptViewModel.onLoadingError()

            if (reportErrors) viewModel.handleError(response.error)
        }


        if (showLoading) viewModel.setLoading(false)
    }
}
