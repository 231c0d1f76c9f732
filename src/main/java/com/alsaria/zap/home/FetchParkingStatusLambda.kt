/*
 * Checks the payment status behind a parking session's latest receipt and starts the session again
 * through the home model when that payment did not succeed. A failed status request changes
 * nothing except the optional error handling.
 */
package com.alsaria.zap.home

import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import base.BaseViewModel

internal class FetchParkingStatusLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: HomeActivityViewModel,
    private val session: ParkingUserSession,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        val receiptRefId = session.latestReceiptRefId ?: ""

        val result = model.getStreetParkingRepo().getParkingStatus(receiptRefId)

        when (result) {
            is com.alsaria.zap.model.Either.Value -> {
                // Only FAILED and REFUNDED count as unsuccessful. For example, REFUNDED sets
                // isNotSuccess to true and restarts the same session object. Any other status
                // falls to else and leaves the session alone.
                val isNotSuccess = when (result.value.paymentProcessingStatus) {
                    PaymentProcessingStatus.FAILED,
                    PaymentProcessingStatus.REFUNDED -> true
                    else -> false
                }
                if (isNotSuccess) {
                    // The session passed to the constructor is reused as it is, with no data from
                    // the status response.
                    model.startParkingSession(session)
                }
            }
            is com.alsaria.zap.model.Either.Failure -> {}
        }

        if (handleError && result is com.alsaria.zap.model.Either.Failure) {
            baseViewModel.handleError(result.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
