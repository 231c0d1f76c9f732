/*
 * Loads vehicles through the connectivity monitor. Success calls updateVehicleSection, and failure
 * sets the onboarding error flag. The error itself reaches the base view model only when
 * handleErrors is set.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

class VehicleLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: DashboardViewModel
) {
    suspend fun load() {

        if (showLoading) baseViewModel.setLoading(true)
        val response = viewModel.getConnectivityMonitor().getVehicles()
        when (response) {
            is Either.Value -> {
                viewModel.updateVehicleSection()
            }

            is Either.Failure -> {

                // This flag is set on every failure, whatever handleErrors is.
                viewModel.setOnboardingErrorFrom(true)
            }
        }

        if (handleErrors) {
            when (response) {
                is Either.Failure -> {
                    baseViewModel.handleError(response.error)
                }

                is Either.Value -> {}
            }
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
