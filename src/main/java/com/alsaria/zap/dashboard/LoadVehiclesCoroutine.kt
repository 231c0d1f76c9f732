/*
 * Refreshes vehicles through the view model's repository, then refreshes the vehicle section on
 * success or flags a vehicle error on failure. Loading and handleError are optional, controlled by
 * withLoading and isError.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either

class LoadVehiclesCoroutine(
    private val withLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val isError: Boolean,
    private val viewModel: DashboardViewModel,
) {
    suspend fun run() {
        // Set loading.
        if (withLoading) {
            baseViewModel.setLoading(true)
        }

        val result = viewModel.vehicleRepo.refreshVehicles()
        when (result) {
            is Either.Value -> {
                viewModel.refreshVehicleSection()
            }
            is Either.Failure -> {
                viewModel.setVehicleErrorState(true)
            }
        }

        if (isError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }

        // Loading stays on until after handleError has run.
        if (withLoading) {
            // Reset loading
            baseViewModel.setLoading(false)
        }
    }
}
