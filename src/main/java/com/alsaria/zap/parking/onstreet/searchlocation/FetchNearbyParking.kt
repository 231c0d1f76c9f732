/*
 * Fetches street parking near a latitude and longitude and publishes it as search results, with an
 * optional loading indicator and optional error reporting through the base view model.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import com.alsaria.zap.model.Either
import base.BaseViewModel

private suspend fun SearchParkingOnStreetViewModel.fetchNearbyParking(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: SearchParkingOnStreetViewModel,
    lat: Double,
    lng: Double
) {
    if (showLoading) baseViewModel.setLoading(true)
    val res = viewModel.streetParkingRepo.fetchNearbyStreetParking(lat, lng)
    // Only a successful result replaces the search results; a failure keeps the previous list in
    // place.
    when (res) {
        is Either.Value ->
            viewModel._searchResults.value = res.value
        else -> {}
    }
    if (handleErrors && res is Either.Failure) {
        baseViewModel.handleError(res.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
