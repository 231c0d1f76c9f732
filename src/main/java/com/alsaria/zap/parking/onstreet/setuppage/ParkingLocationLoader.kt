/*
 * Fetches typed street parking sessions and turns them into a payment warning dialog event,
 * optionally showing the loading indicator around the call.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.model.Either
import base.BaseViewModel

/**
 * Loads the typed sessions and emits the resulting payment warning dialog to [warningDialogEvents].
 */
suspend fun ParkingOnStreetSetupPageViewModel.loadParkingLocations(showLoading: Boolean, viewModel: BaseViewModel, handleError: Boolean, showWarning: Boolean) {
    if (showLoading) viewModel.setLoading(true)
    when (val result = streetParkingRepo.loadTypedSessions()) {
        is Either.Value -> {
            // The dialog is built from the sessions, the showWarning flag and the current
            // region-tab setting; on failure no dialog is emitted.
            warningDialogEvents.emit(
                getPaymentWarningDialog(
                    result.value,
                    showWarning,
                    isRegionTabEnabled(),
                ),
            )
        }

        is Either.Failure -> {
            if (handleError) viewModel.handleError(result.error)
        }
    }
    if (showLoading) viewModel.setLoading(false)
}
