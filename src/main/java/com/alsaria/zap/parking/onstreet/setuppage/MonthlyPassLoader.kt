package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.model.Either
import base.BaseViewModel
import my.setel.client.model.parking.streetparking.ParkingViewType

/**
 * Loads the monthly-pass-only sessions and emits them to [pendingSessionsFlow].
 */
suspend fun ParkingOnStreetSetupPageViewModel.loadMonthlyPasses(showLoading: Boolean, viewModel: BaseViewModel, handleError: Boolean) {
    if (showLoading) viewModel.setLoading(true)
    // Same repository call as the street parking loader, filtered to monthly passes and emitted to
    // pendingSessionsFlow instead.
    when (val result = streetParkingRepo.loadSessions(
        parkingViewType = ParkingViewType.ONLY_MONTHLY_PASS,
    )) {
        is Either.Value -> pendingSessionsFlow.emit(result.value)
        is Either.Failure -> if (handleError) viewModel.handleError(result.error)
    }
    // Cleared after a failure as well; with handleError false the failure is silent.
    if (showLoading) viewModel.setLoading(false)
}
