/*
 * Fetches the council list and stores it in the council state, leaving the other state fields as
 * they were, with an optional loading indicator and optional error reporting.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import com.alsaria.zap.model.Either
import base.BaseViewModel
import kotlinx.coroutines.flow.update

private suspend fun SearchParkingOnStreetViewModel.updateStateFromRepo(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: SearchParkingOnStreetViewModel
) {
    if (showLoading) baseViewModel.setLoading(true)
    val res = viewModel.streetParkingRepo.fetchCouncils(true)
    // The update call applies the copy atomically, so concurrent changes to other council-state
    // fields are not overwritten.
    when (res) {
        is Either.Value ->
            viewModel._councilState.update { it.copy(councils = res.value) }
        else -> {}
    }
    if (handleErrors && res is Either.Failure) {
        baseViewModel.handleError(res.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
