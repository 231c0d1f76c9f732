/*
 * Fetches the parking status for the first cached session's receipt and publishes its payment
 * processing state to the view model. Polling stops once that state is final. The call is
 * optionally wrapped in a loading indicator, and failures are reported through the base view model
 * only when asked.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StreetParkingRepo
import my.setel.client.model.parking.streetparking.ParkingStatus
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus

private suspend fun PaymentSuccessViewModel.parkingStatusHandler(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    reportErrors: Boolean
) {
    if (showLoading) baseViewModel.setLoading(true)

    val streetParkingRepository: StreetParkingRepo = this.streetParkingRepo

    val sessionData = streetParkingRepository.sessionsFlow.value
    val session: ParkingUserSession? = sessionData.firstOrNull()

    // Falls back to reqReferenceId when no session is cached or the first session has no
    // latestReceiptRefId.
    val receiptRefId = session?.latestReceiptRefId ?: reqReferenceId
    val result = streetParkingRepository.fetchParkingStatus(receiptRefId)

    if (result is Either.Value) {
        val parkingStatus: ParkingStatus = result.value
        // A null status is published as DEFAULT, but the when below still sees null and takes the
        // else branch, so polling continues.
        setPaymentProcessingStatus(parkingStatus.paymentProcessingStatus ?: PaymentProcessingStatus.DEFAULT)
        when (parkingStatus.paymentProcessingStatus) {
            // Only SUCCEEDED and FAILED end processing; other states leave the session untouched.
            PaymentProcessingStatus.SUCCEEDED, PaymentProcessingStatus.FAILED -> stopPaymentStatusPolling()
            else -> {}
        }
    }

    if (reportErrors && result is Either.Failure) baseViewModel.handleError(result.error)

    if (showLoading) baseViewModel.setLoading(false)
}
