/*
 * Asks the street parking repository to load the selected parking for a coordinate, with the
 * loading indicator toggled only when isLoading is set. Success needs no further handling here,
 * while failures reach the base view model only when handleErrors is set.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

class StreetParkingLoader(
    val isLoading: Boolean,
    val baseViewModel: BaseViewModel,
    val handleErrors: Boolean,
    val viewModel: DashboardViewModel,
    val latitude: Double,
    val longitude: Double,
) {
    suspend operator fun invoke() {
        if (isLoading) baseViewModel.setLoading(true)
        when (val loadSelectedParking = viewModel.streetParkingRepo.loadSelectedParking(latitude, longitude)) {
            is Either.Value -> Unit
            is Either.Failure -> {
                if (handleErrors) baseViewModel.handleError(loadSelectedParking.error)
            }
        }
        if (isLoading) baseViewModel.setLoading(false)
    }
}
