package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction

internal suspend fun ParkingDetailViewModel.checkSessionStatus(showLoading: Boolean, base: BaseViewModel, showError: Boolean) {
  if (showLoading) base.setLoading(true)
  // Prefers sessionIdString, then the last vehicle state's reference id; with neither, the lookup
  // runs with an empty id.
  val streetParkingSessionId = sessionIdString ?: (vehicleStateFlowOf.value?.reqReferenceId ?: "")
  val result = streetParkingRepo.fetchSessionById(streetParkingSessionId)
  // Cleared unconditionally, on success and failure alike.
  loadingFlow.value = false
  if (result is Either.Value) {
      val streetParkingSession = result.value
      val failedReason = streetParkingSession.failedReason
      // A failed reason means the session was rejected
      if (failedReason != null) {
          isSessionConfirmedEvent.emit(false)
          var message = R.string.parking_session_rejection_unexpected
          if (failedReason != null) message = failedReason.failedReasonMessageId()
          pageMessageEvents.emit(SelectParkingLocationAction.ShowFailed(message))
      } else {
          checkCompoundSession(streetParkingSession.compoundSessionGroupId)
      }
  }
  // Failures go to handleDomainError every time, and additionally to base.handleError when
  // showError is set.
  if (result is Either.Failure) handleDomainError(result.error)
  if (showError && (result is Either.Failure)) base.handleError(result.error)
  if (showLoading) base.setLoading(false)
}
