/*
 * Fetches a user parking session by id; on success it emits the session to parkingEndEvents and
 * then resets parking state, and a failure reaches the base view model only if handleErrors is
 * set.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.Either
import base.BaseViewModel

internal suspend fun HomeViewModel.parkingSessionLoadAction(showLoading: Boolean, baseViewModel: BaseViewModel, handleErrors: Boolean, sessionId: String) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val sessionResult = streetParkingRepo.fetchUserSession(sessionId)
    if (sessionResult is Either.Value) {
        val session = sessionResult.value
        parkingEndEvents.emit(session)
        resetParkingState()
    }

    if (handleErrors && sessionResult is Either.Failure) {
        val error = sessionResult.error
        baseViewModel.handleError(error)
    }

    // Cleared under the same flag that set it.
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
