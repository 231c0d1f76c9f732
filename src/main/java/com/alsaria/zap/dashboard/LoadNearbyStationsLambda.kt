/*
 * Suspend block that asks the dashboard view model for stations near the given coordinates,
 * wrapping the call in an optional loading indicator.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either
import kotlinx.coroutines.CoroutineScope

class LoadNearbyStationsLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showErrors: Boolean,
    private val viewModel: DashboardViewModel,
    private val latitude: Double,
    private val longitude: Double
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val either = viewModel.fetchNearbyStations(latitude, longitude)
        // A failure goes to the shared error handler only when errors are shown; a value is not
        // read here.
        if (showErrors) {
            if (either is Either.Failure) {
                baseViewModel.handleError(either.error)
            }
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
