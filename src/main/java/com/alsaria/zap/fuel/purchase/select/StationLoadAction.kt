/*
 * Refreshes the view model's station through the station repository, with optional loading and
 * error reporting around the call.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.Either
import base.BaseViewModel

class StationLoadAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showErrors: Boolean,
    private val model: PumpSelectViewModel
) {
    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        // stationFlow holds true for exactly the span of the refreshStation call and is set back
        // to false before any error is handled.
        model.stationFlow.value = true
        val result = model.stationRepo.refreshStation(model.stationId)
        model.stationFlow.value = false

        if (showErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
