/*
 * Reads the current user's restriction record and stores in locationPermissionFlow whether the
 * user is blocked, optionally showing the loading indicator.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun ParkingOnStreetSetupPageViewModel.loadUserRestriction(showLoading: Boolean, viewModel: BaseViewModel, handleError: Boolean) {
    if (showLoading) viewModel.setLoading(true)
    // On failure locationPermissionFlow keeps its previous value; the error reaches the view model
    // only when handleError is true.
    when (val result = blacklistRepo.readCurrentUserRestriction()) {
        is Either.Value -> {
            // true when the user is blocked from charging or from top-up
            locationPermissionFlow.value =
                result.value.isUserBlockedFromCharge() || result.value.isUserBlockedFromTopup()
        }

        is Either.Failure -> if (handleError) viewModel.handleError(result.error)
    }
    if (showLoading) viewModel.setLoading(false)
}
