/*
 * Fetches one user session by its reference and emits it as a sessionEvents event, toggling the
 * loading indicator when showLoading is set.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.model.Either
import base.BaseViewModel

/**
 * Fetches the user session for [sessionReference] and emits it to [sessionEvents].
 */
suspend fun ParkingOnStreetSetupPageViewModel.loadUserSession(showLoading: Boolean, viewModel: BaseViewModel, handleError: Boolean, sessionReference: String) {
    if (showLoading) viewModel.setLoading(true)
    when (val result = streetParkingRepo.fetchUserSession(sessionReference)) {
        is Either.Value -> {
            sessionEvents.emit(result.value)
        }

        is Either.Failure -> {
            // With handleError false, a failed fetch emits no event and reports nothing.
            if (handleError) viewModel.handleError(result.error)
        }
    }
    if (showLoading) viewModel.setLoading(false)
}
