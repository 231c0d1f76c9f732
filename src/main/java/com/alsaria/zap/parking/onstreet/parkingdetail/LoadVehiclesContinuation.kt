/*
 * Refreshes the vehicle list and publishes it to the vehicles state; on failure the previous list
 * stays and the error is shown only when requested.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal suspend fun ParkingDetailViewModel.loadVehicles(showLoading: Boolean, base: BaseViewModel, showError: Boolean) {
  if (showLoading) base.setLoading(true)
  val result = vehicleRepo.refreshVehicleList()
  if (result is Either.Value) {
      _vehicles.value = result.value
  }
  if (showError && (result is Either.Failure)) base.handleError(result.error)
  if (showLoading) base.setLoading(false)
}
