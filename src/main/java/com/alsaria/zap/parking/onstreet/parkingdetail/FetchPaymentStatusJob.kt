package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus

/**
 * Suspend function to fetch and update the payment processing status for a parking session.
 * Handles loading and error states as well.
 */
suspend fun BaseViewModel.fetchPaymentStatusJob(
    showLoading: Boolean,
    parkingDetailViewModel: ParkingDetailViewModel,
    showError: Boolean
) {
    if (showLoading) {
        setLoading(true)
    }

    val result =
        with(parkingDetailViewModel) {
            // A null sessionIdString falls back to the vehicle state's reqReferenceId, and to an
            // empty id when that is also absent.
            streetParkingRepo.fetchParkingStatus(sessionId = sessionIdArg ?: vehicleStateFlow.value?.reqReferenceId.orEmpty())
        }

    result.onValue {
        // A missing status is stored as DEFAULT so the view model always holds a non-null value.
        parkingDetailViewModel.paymentProcessingStatus = it.paymentProcessingStatus ?: PaymentProcessingStatus.DEFAULT
        when (it.paymentProcessingStatus) {
            // Only the final FAILED and COMPLETED statuses trigger refreshNextPass and the session
            // check (a failed reason closes the processing sheet); other statuses leave both.
            PaymentProcessingStatus.FAILED, PaymentProcessingStatus.SUCCEEDED -> {
                parkingDetailViewModel.refreshNextPass()
                parkingDetailViewModel.SessionStatusChecker(false, this, false, parkingDetailViewModel)
            }
            else -> {}
        }
    }

    if (showError) {
        result.onFailure {
            handleError(it)
        }
    }

    if (showLoading) {
        setLoading(false)
    }
}
