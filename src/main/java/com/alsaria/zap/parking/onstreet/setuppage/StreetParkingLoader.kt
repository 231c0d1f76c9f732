/*
 * Fetches street parking sessions and emits them to activeSessionsFlow, reporting failures to the
 * passed view model only when handleError is set.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.model.Either
import base.BaseViewModel

/**
 * Loads the street parking sessions and emits them to [activeSessionsFlow].
 */
suspend fun ParkingOnStreetSetupPageViewModel.loadStreetParking(showLoading: Boolean, viewModel: BaseViewModel, handleError: Boolean) {
    if (showLoading) viewModel.setLoading(true)
    // loadingFlow is raised just around the repository call, independent of showLoading, so it is
    // cleared before results are emitted.
    loadingFlow.value = true
    val result = streetParkingRepo.loadSessions()
    loadingFlow.value = false
    when (result) {
        is Either.Value -> activeSessionsFlow.emit(result.value)
        is Either.Failure -> if (handleError) viewModel.handleError(result.error)
    }
    if (showLoading) viewModel.setLoading(false)
}
