/*
 * Fetches every council, orders them by status through the view model, wraps each as a
 * ParkingCouncilSelection and publishes the list to councilSelections, with loading and errors
 * following the flags.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal class LoadSortedCouncils(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ParkingOnStreetSetupPageViewModel,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val response = viewModel.streetParkingRepo.fetchAllCouncils()
        if (response is Either.Value) {
            // sortedWith is stable, so CouncilSortOrder decides first and ties keep the status
            // order.
            viewModel
                .councilSelections
                .value = viewModel
                .sortCouncilsByStatus(response.value)
                .map(CouncilSelection::ParkingCouncilSelection)
                .sortedWith(CouncilSelection.CouncilSortOrder)
        }
        if (showError && response is Either.Failure) {
            baseViewModel.handleError(response.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
