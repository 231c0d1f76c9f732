/*
 * Requests a new state for a vehicle against the current street parking record and emits the
 * result on the vehicle state flow.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal suspend fun ParkingDetailViewModel.updateVehicleState(showLoading: Boolean, base: BaseViewModel, showError: Boolean, vehicleId: String, stateCode: String, duration: Int?) {
  if (showLoading) base.setLoading(true)
  // A missing record id is sent as an empty string rather than stopping the request.
  val streetParkingIdOrEmpty = streetParkingDataOf.id.orEmpty()
  val result = streetParkingRepo.requestVehicleState(streetParkingIdOrEmpty, vehicleId, stateCode, duration = duration)
  if (result is Either.Value) {
      vehicleStateFlowOf.emit(result.value)
  }
  if (showError && (result is Either.Failure)) base.handleError(result.error)
  if (showLoading) base.setLoading(false)
}
