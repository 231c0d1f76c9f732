/*
 * Fetches the user's session by id and emits it on the auto-refresh flow, wrapping the request in
 * the view model's own loading flag as well as the optional base indicator.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal suspend fun ParkingDetailViewModel.startParkingSession(showLoading: Boolean, base: BaseViewModel, showError: Boolean, sessionId: String) {
  if (showLoading) base.setLoading(true)
  _isLoading.value = true
  val result = streetParkingRepo.fetchUserSession(sessionId)
  _isLoading.value = false
  if (result is Either.Value) {
      _autoRefreshSession.emit(result.value)
  }
  if (showError && (result is Either.Failure)) base.handleError(result.error)
  if (showLoading) base.setLoading(false)
}
