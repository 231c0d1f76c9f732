package com.alsaria.zap.parking.onstreet.setuppage

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.history.ReceiptDestination

/**
 * Fetches a receipt and sends a navigation event to the on-street parking order receipt. The
 * receipt id is also passed as the reference id.
 */
internal class LoadReceipt(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ParkingOnStreetSetupPageViewModel,
    private val receiptId: String,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val response = viewModel.streetParkingRepo.fetchReceipt(receiptId)
        if (response is Either.Value) {
            // Emitted only on success; a failure produces no navigation, just optional error
            // handling.
            viewModel.historyEvents.emit(
                ReceiptDestination.OnStreetParking(
                    data = response.value,
                    referenceId = receiptId,
                ),
            )
        }
        if (showError && response is Either.Failure) {
            baseViewModel.handleError(response.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
