/*
 * Fetches councils, filtered by the region name in regionType after capitalizeWords or unfiltered
 * when it is null, and emits a returned list to the view model's councilsFlow. The loading flag
 * brackets the call, and a failure reaches handleError only when showError is set.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.capitalizeWords
import my.setel.client.model.parking.streetparking.RegionType

internal class LoadCouncils(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ParkingOnStreetSetupPageViewModel,
    private val regionType: RegionType?,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val response = viewModel.streetParkingRepo.fetchCouncils(
            true,
            regionType?.region?.capitalizeWords(),
        )
        if (response is Either.Value) {
            viewModel
                .councilsFlow
                .emit(
                    response.value,
                )
        }
        if (showError && response is Either.Failure) {
            baseViewModel.handleError(response.error)
        }
        // Reached after both the success and failure branches, so the spinner set above is cleared
        // either way.
        if (showLoading) baseViewModel.setLoading(false)
    }
}
