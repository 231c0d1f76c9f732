/*
 * Fetches regions near the given coordinates, either of which may be null, and hands a returned
 * result to the view model's applyRegionsFor. A failure always sets the page's error state, and
 * also reaches handleError when showError is set.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal class LoadNearbyStreetParking(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ParkingOnStreetSetupPageViewModel,
    private val latitude: Double?,
    private val longitude: Double?,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val response = viewModel.streetParkingRepo.fetchRegions(
            latitude,
            longitude,
        )
        if (response is Either.Value) {
            viewModel.applyRegionsFor(response.value)
        }
        val hasError = response is Either.Failure
        if (hasError) {
            (response as Either.Failure).error
            // Runs whatever showError says, so the page shows an error even when the global
            // handler is skipped; customTitle null leaves the title to ErrorState.
            viewModel
                .loadStateFlow
                .value = ParkingOnStreetSetupPageViewModel.ViewState.ErrorState(
                customTitle = null,
            )
        }
        // hasError means the cast below cannot fail.
        if (showError && hasError) {
            baseViewModel.handleError((response as Either.Failure).error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
