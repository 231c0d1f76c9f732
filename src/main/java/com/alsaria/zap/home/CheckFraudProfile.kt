/*
 * Reads the user's fraud profile and loads the given EV station's status unless the profile marks
 * the user as blocked from charging, in which case a parking refresh event is emitted instead; the
 * loading indicator brackets the whole sequence.
 */
package com.alsaria.zap.home

import base.BaseViewModel
import com.alsaria.zap.model.Either

suspend fun HomeViewModel.checkFraudProfile(
    base: BaseViewModel,
    showBlockingLoadingIndicator: Boolean = true,
    showErrorDialog: Boolean = false,
    stationId: String,
    withRealTimeStatusUpdate: Boolean,
) {
    if (showBlockingLoadingIndicator) {
        base.setLoading(true)
    }

    var doLoadEv = false
    val res = customerLimitationRepo.readCurrentUserFraudProfile()
    when (res) {
        is Either.Value -> {
            if (res.value.isUserBlockedFromCharge()) {
                parkingRefreshEvents.emit(Unit)
            } else {
                doLoadEv = true
            }
        }
        is Either.Failure -> {
            // A failed profile read does not block the user, so the station status is still
            // loaded.
            doLoadEv = true
        }
    }

    if (doLoadEv) {
        loadEvStationStatus(stationId = stationId, withRealTimeStatusUpdate)
    }

    if (showErrorDialog) {
        when (res) {
            is Either.Failure -> base.handleError(res.error)
            else -> {}
        }
    }

    if (showBlockingLoadingIndicator) {
        base.setLoading(false)
    }
}
