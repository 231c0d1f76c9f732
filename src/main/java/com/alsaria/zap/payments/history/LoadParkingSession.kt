/*
 * Fetches a parking user session by id and emits it, paired with the caller's label, as a
 * ParkingSessionLoaded event.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import base.BaseViewModel

internal suspend fun PaymentHistoryViewModel.loadParkingSession(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    sessionId: String,
    label: String,
) {
    // Loading is switched on here, and off at the end, only when showLoading is set, so the
    // indicator brackets the repository call.
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    val result = parkingRepository.getParkingUserSession(sessionId)
    if (result is Either.Value) {
        val session = result.value
        mutableEvents.emit(PaymentHistoryEvent.ParkingSessionLoaded(session, label))
    }
    if (showError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
