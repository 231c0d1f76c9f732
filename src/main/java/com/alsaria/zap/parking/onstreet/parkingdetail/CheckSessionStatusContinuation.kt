/*
 * Looks up the street parking session for the current session, then takes one of two paths. A
 * rejected session closes the payment dialog and navigates to a failure screen with a message that
 * depends on the reason. Any other session goes on to load its compound session group. Failures
 * always go to the parking error handler, and to the base handler only when asked.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction

internal suspend fun ParkingDetailViewModel.checkSessionStatus(showLoading: Boolean, base: BaseViewModel, showError: Boolean) {
  if (showLoading) base.setLoading(true)
  // The session argument wins; otherwise the vehicle state's reference id is used, and an empty id
  // when neither is set.
  val streetParkingSessionId = sessionIdArg ?: (vehicleStateFlow.value?.reqReferenceId ?: "")
  val result = streetParkingRepo.fetchSessionById(streetParkingSessionId)
  _isLoading.value = false
  if (result is Either.Value) {
      val streetParkingSession = result.value
      val failedReason = streetParkingSession.failedReason
      // A failed reason means the session was rejected
      if (failedReason != null) {
          _paymentProcessingDialogEvent.emit(false)
          var message = R.string.parking_session_rejection_unexpected
          if (failedReason != null) message = failedReason.failedReasonMessageId()
          _navigationEvent.emit(SelectParkingLocationAction.ShowFailed(message))
      } else {
          fetchCompoundSession(streetParkingSession.compoundSessionGroupId)
      }
  }
  if (result is Either.Failure) handleParkingError(result.error)
  if (showError && (result is Either.Failure)) base.handleError(result.error)
  if (showLoading) base.setLoading(false)
}
