/*
 * Loads the user's vehicles and updates the view model's vehicle summary. An empty list makes the
 * summary visible with a blank vehicle name, while a non-empty list hands over to loadVehicleName.
 * Loading is toggled around the call when showLoading is set, and failures reach handleError only
 * when reportError is set.
 */
package com.alsaria.zap.fuel.purchase.complete

import base.BaseViewModel
import com.alsaria.zap.model.Either

class VehicleListLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: FuelCompleteViewModel
) {
    suspend fun load() {
        if (showLoading) baseViewModel.setLoading(true)
        val response = viewModel.vehicleRepo.loadVehicles()
        when (response) {
            is Either.Value -> {
                val isEmpty = response.value.isEmpty()

                if (isEmpty) {
                    // copy keeps every other summary field as it was and changes only visibility
                    // and name.
                    viewModel.vehicleSummary.value =
                        viewModel.vehicleSummary.value.copy(
                            isVisible = true,
                            vehicleName = ""
                        )
                } else {
                    viewModel.loadVehicleName()
                }
            }

            else -> {}
        }
        if (reportError && response is Either.Failure) {
            baseViewModel.handleError(response.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
