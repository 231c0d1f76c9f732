/*
 * Looks up one street parking record by id and, on success, opens its detail view; the loading
 * indicator and error reporting are each switched by a flag.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import com.alsaria.zap.model.Either
import base.BaseViewModel

private suspend fun SearchParkingOnStreetViewModel.fetchParkingDetails(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: SearchParkingOnStreetViewModel,
    id: String
) {
    if (showLoading) baseViewModel.setLoading(true)
    val res = viewModel.streetParkingRepo.fetchStreetParkingData(id)
    when (res) {
        is Either.Value ->
            viewModel.openParkingDetail(res.value)
        else -> {}
    }
    // Errors are reported only when handleErrors is set; otherwise a failure is dropped without
    // any visible effect.
    if (handleErrors && res is Either.Failure) {
        baseViewModel.handleError(res.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
