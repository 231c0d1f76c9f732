package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.parking.onstreet.selectparkinglocation.ParkingLocationEvent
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

    // The stored referenceId wins; the vehicle state's request reference is only the fallback.
    val referenceId = referenceId ?: vehicleStateFlow.value?.reqReferenceId ?: ""
    val result = repo.checkSessionStatus(referenceId)

    // Cleared before the result is handled, whatever showLoading says, so the spinner stops even
    // on failure.
    loading.value = false

    result.doOnSafe {
        when {
            // No failure reason means the session went through, so the compound session group is
            // fetched next.
            it.failedReason == null -> fetchCompoundSessionFor(groupId = it.compoundSessionGroupId)
            else -> {
                loadingEvents.emit(false)
                parkingLocationEvents.emit(
                    ParkingLocationEvent.ParkingMessage(
                        it.failedReason?.messageRes()
                            ?: R.string.setel_payment_authorization_success_but_overtime
                    )
                )
            }
        }
    }

    // Runs on every failure, independent of showError, which only adds the generic error handling.
    result.doOnFailure {
        handleSessionStatusError(it)
    }

    if (showError) {
        result.doOnFailure(baseViewModel::handleError)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
