/*
 * Fetches parking user sessions for one street parking location's id and reports the result as a
 * ParkingLocationEvent on the view model's message flow, with an optional loading indicator around
 * the call and optional error reporting.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.selectparkinglocation.ParkingLocationEvent
import my.setel.client.model.parking.streetparking.StreetParkingData

 class StreetParkingSelector internal constructor(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: DashboardViewModel,
    private val data: StreetParkingData,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val result = viewModel.getStoreRepo.getParkingUserSessions(data.id, true)
        if (result is Either.Value) {
            val locations = result.value
            // Only the first session is sent with Found; an empty list gives NotFound, and a
            // failure emits no event at all.
            if (locations.isNotEmpty()) {
                viewModel.getMessageEventsFlow.emit(
                    ParkingLocationEvent.Found(
                        locations.first(),
                        data,
                    )
                )
            } else {
                viewModel.getMessageEventsFlow.emit(
                    ParkingLocationEvent.NotFound(data)
                )
            }
        }

        // Failures are passed to the base view model's error handler only when reportErrors is
        // set; otherwise they are ignored.
        if (reportErrors) {
            if (result is Either.Failure) {
                baseViewModel.handleError(result.error)
            }
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
