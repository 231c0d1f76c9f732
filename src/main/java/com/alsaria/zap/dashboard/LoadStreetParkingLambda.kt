/*
 * Suspend block that fetches one street parking record by id and, on success, emits it as an order
 * event carrying the vehicle number, toggling loading and reporting failures when the flags ask.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either
import kotlinx.coroutines.CoroutineScope

class LoadStreetParkingLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showErrors: Boolean,
    private val viewModel: DashboardViewModel,
    private val parkingId: String,
    private val streetName: String,
    private val vehicleNumber: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val either = viewModel.storeRepo.fetchStreetParking(parkingId)
        if (either is Either.Value) {
            val parkingData = either.value
            // The fetched record is copied with the caller's street name replacing its own, so the
            // event carries the name the caller supplied.
            viewModel.orderEvents.emit(
                DashboardEvent.StreetParkingLoaded(parkingData.copy(streetName = streetName), vehicleNumber)
            )
        }
        if (showErrors) {
            if (either is Either.Failure) {
                baseViewModel.handleError(either.error)
            }
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
