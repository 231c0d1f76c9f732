/*
 * Fetches the monthly pass state for a vehicle and zone, then emits it to the view model's monthly
 * pass flow. The call can be wrapped in a loading indicator, and failures can be passed to error
 * handling. On success it may show a dialog for two-hour parking zones. When the screen was opened
 * from the home renew entry point, it may also pre-select the first next pass date.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment

internal suspend fun ParkingDetailViewModel.loadMonthlyPass(
    showLoading: Boolean,
    setLoadingState: BaseViewModel,
    handleError: Boolean,
    sessionId: String,
    vehicleNumber: String?,
    zoneId: Int?,
) {
    if (showLoading) {
        setLoadingState.setLoading(true)
    }
    val handleState =
        streetParkingRepo
            .fetchMonthlyPassVehicleState(sessionId, vehicleNumber ?: "", zoneId)
    if (handleState is Either.Value) {
        val monthlyPassState = handleState.value
        // Only the first loaded state may auto-select a date further below
        val shouldAutoSelectNextPassDate = _monthlyPassState.value == null
        _monthlyPassState.emit(monthlyPassState)
        if (streetParkingData.isSupport2HoursParkingZone()) {
            showPbtDialogIfNeeded(monthlyPassState)
        }

        // Auto-select the first available next pass date for the "renew monthly pass" entry point
        // from the home page.
        if (vehicleNumber == streetParkingData.vehicleNumber &&
            source == ParkingOnStreetSetupPageFragment.Source.HOME_MONTHLY_PASS_RENEW &&
            shouldAutoSelectNextPassDate
        ) {
            val nextPass = monthlyPassState.nextPass
            if (nextPass?.isAllowedToBuyNextPass == true) {
                selectNextPassDate(monthlyPassState.nextPass?.nextPassAvailableDates?.firstOrNull())
            }
        }
    }
    if (handleError && handleState is Either.Failure) {
        setLoadingState.handleError(handleState.error)
    }
    if (showLoading) {
        setLoadingState.setLoading(false)
    }
}
