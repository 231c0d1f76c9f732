/*
 * Fetches the session referenced by the user session's latest receipt id. If that session has a
 * failure reason, it emits the reason's message id paired with the original session to the
 * payment-failed flow and resets parking state. Otherwise it loads the compound session group. A
 * fetch failure reaches the base view model only when handleErrors is set.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.parkingdetail.failedReasonMessageId
import base.BaseViewModel
import my.setel.client.model.parking.streetparking.ParkingUserSession

internal suspend fun HomeViewModel.parkingSessionResultAction(showLoading: Boolean, baseViewModel: BaseViewModel, handleErrors: Boolean, session: ParkingUserSession) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    // A null receipt id is still fetched, passed as an empty id.
    val latestReceiptRefId = session.latestReceiptRefId ?: ""
    val sessionResult = streetParkingRepo.fetchSessionById(latestReceiptRefId)
    if (sessionResult is Either.Value) {
        val sessionById = sessionResult.value
        val failedReason = sessionById.failedReason
        if (failedReason != null) {
            _paymentFailedFlow.emit(failedReason.failedReasonMessageId() to session)
            resetParkingState()
        } else {
            loadCompoundSessionWithLoading(sessionById.compoundSessionGroupId)
        }
    }

    if (handleErrors && sessionResult is Either.Failure) {
        val error = sessionResult.error
        baseViewModel.handleError(error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
