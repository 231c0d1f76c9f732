/*
 * Fetches the sessions for a parking id and emits an event that asks either to confirm against an
 * existing session or to add a new one, with an optional loading indicator and optional error
 * reporting.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import base.BaseViewModel
import my.setel.client.model.parking.streetparking.StreetParkingData

private suspend fun SearchParkingOnStreetViewModel.searchParkingSessions(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: SearchParkingOnStreetViewModel,
    id: String,
    data: StreetParkingData
) {
    if (showLoading) baseViewModel.setLoading(true)
    val res = viewModel.streetParkingRepo.fetchSessions(id, true)
    when (res) {
        is Either.Value -> {
            val sessions = res.value
            // Any non-empty list, even one with a single session, leads to the confirmation built
            // from its first entry; an empty list emits AddNewSession instead.
            if (sessions.isNotEmpty()) {
                viewModel._events.emit(
                    SelectParkingLocationAction.ShowMultipleSessionConfirmation(
                        sessions.first(),
                        data
                    )
                )
            } else {
                viewModel._events.emit(
                    SelectParkingLocationAction.AddNewSession(data)
                )
            }
        }
        else -> {}
    }
    // A failed fetch emits no event, so only the error handler reacts to it.
    if (handleErrors && res is Either.Failure) {
        baseViewModel.handleError(res.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
