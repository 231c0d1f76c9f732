/*
 * Wraps one session fetch in the shared loader pattern: the loading flag brackets the call, a
 * returned session is emitted to the view model, and a failure reaches handleError only when
 * showError is set.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import base.BaseViewModel
import com.alsaria.zap.model.Either

/**
 * Loads one parking session by id and pushes it to paymentProcessingState for the payment step
 * to observe.
 */
internal class LoadParkingSession(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ParkingOnStreetSetupPageViewModel,
    private val sessionId: String,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val response = viewModel.streetParkingRepo.fetchSessionById(sessionId)
        // A failure emits nothing, so paymentProcessingState receives no new value.
        if (response is Either.Value) {
            viewModel
                .paymentProcessingState
                .emit(
                    response.value,
                )
        }
        if (showError && response is Either.Failure) {
            baseViewModel.handleError(response.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
