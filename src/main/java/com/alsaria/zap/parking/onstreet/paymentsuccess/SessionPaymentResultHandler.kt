/*
 * Fetches the street parking session for the current receipt and routes the outcome. A session
 * without a failure reason goes to onSessionUpdated. A failed one emits false on the balance-check
 * events and navigates to a failure screen with a matching message. Fetch failures always go to
 * handleDomainError, and go to the base view model's error handler only when reportErrors is set.
 * Optional loading surrounds the whole call.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.dorvobex.mobile.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.parkingdetail.failedReasonMessageId
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.repo.StreetParkingRepo
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession

private suspend fun PaymentSuccessViewModel.sessionPaymentResultHandler(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    reportErrors: Boolean
) {
    if (showLoading) baseViewModel.setLoading(true)

    val streetParkingRepository: StreetParkingRepo = this.streetParkingRepo

    val sessionData = streetParkingRepository.sessionsFlow.value
    val session: ParkingUserSession? = sessionData.firstOrNull()

    val receiptRefId = session?.latestReceiptRefId ?: reqReferenceId
    val result = streetParkingRepository.fetchSessionById(receiptRefId)

    // The in-flight flag is cleared as soon as the fetch returns, whatever its outcome.
    isPaymentInFlight = false

    if (result is Either.Value) {
        val response: ResponseStreetParkingSession = result.value
        when (response.failedReason) {
            null -> onSessionUpdated(response)
            else -> {
                _balanceCheckEvents.emit(false)
                _navigationFlow.emit(
                    SelectParkingLocationAction.ShowFailed(
                        response.failedReason?.failedReasonMessageId()
                            ?: R.string.setel_payment_authorization_success_but_overtime
                    )
                )
            }
        }
    }
    if (result is Either.Failure) handleDomainError(result.error)

    if (reportErrors && result is Either.Failure) baseViewModel.handleError(result.error)

    if (showLoading) baseViewModel.setLoading(false)
}
