/*
 * Loads one user session in viewModelScope and emits a successful result to the auto-refresh flow,
 * optionally showing failures and the shared loading indicator.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import kotlinx.coroutines.launch
import base.BaseViewModel

fun ParkingDetailViewModel.loadParkingUserSession(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showErrors: Boolean,
    sessionId: String
) = viewModelScope.launch {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    // The view model's own loading flag is set whatever showLoading is, so it covers every fetch.
    _isLoading.value = true
    val result = streetParkingRepo.fetchUserSession(sessionId)
    _isLoading.value = false

    if (result is Either.Value) {
        _autoRefreshSession.emit(result.value)
    }

    if (showErrors && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
