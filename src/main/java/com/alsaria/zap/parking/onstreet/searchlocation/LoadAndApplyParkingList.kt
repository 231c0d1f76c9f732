/*
 * Loads the typed parking sessions from the repository and checks them against the given parking
 * spot, with an optional loading indicator and optional error reporting.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import com.alsaria.zap.model.Either
import base.BaseViewModel
import my.setel.client.model.parking.streetparking.StreetParkingData

private suspend fun SearchParkingOnStreetViewModel.loadAndApplyParkingList(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: SearchParkingOnStreetViewModel,
    data: StreetParkingData
) {
    if (showLoading) baseViewModel.setLoading(true)
    val res = viewModel.streetParkingRepo.loadTypedSessions()
    // On failure checkParkingSession is skipped, so no session check happens for this spot.
    when (res) {
        is Either.Value ->
            viewModel.checkParkingSession(res.value, data)
        else -> {}
    }
    if (handleErrors && res is Either.Failure) {
        baseViewModel.handleError(res.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
