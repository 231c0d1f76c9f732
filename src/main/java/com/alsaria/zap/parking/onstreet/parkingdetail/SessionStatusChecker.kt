/*
 * Fetches the parking session by the session id argument, falling back to the vehicle state's
 * reference id, then either moves on to the compound session or reports the failure.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import base.BaseViewModel
import com.dorvobex.mobile.R

internal suspend fun ParkingDetailViewModel.SessionStatusChecker(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    model: ParkingDetailViewModel,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val referenceId = sessionIdArg ?: vehicleStateFlow.value?.reqReferenceId ?: ""
    val result = streetParkingRepo.fetchSessionById(referenceId)

    // Cleared before the result is handled, whatever showLoading is.
    _isLoading.value = false

    result.onValue {
        when {
            // With no failed reason the flow moves on to the compound session group; otherwise the
            // processing dialog closes and a failed screen shows, with a default message when the
            // reason maps to no id.
            it.failedReason == null -> fetchCompoundSession(it.compoundSessionGroupId)
            else -> {
                _paymentProcessingDialogEvent.emit(false)
                _navigationEvent.emit(
                    SelectParkingLocationAction.ShowFailed(
                        it.failedReason?.failedReasonMessageId()
                            ?: R.string.setel_payment_authorization_success_but_overtime
                    )
                )
            }
        }
    }

    result.onFailure {
        handleParkingError(it)
    }

    // handleParkingError has already run for any failure, so with showError set the base handler
    // sees the same failure too.
    if (showError) {
        result.onFailure(baseViewModel::handleError)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
