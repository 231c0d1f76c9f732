/*
 * Fetches a vehicle's monthly pass state and publishes it to the monthly pass flow, showing
 * loading and errors through the passed base view model only when the matching flags are set.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import base.BaseViewModel

internal suspend fun ParkingDetailViewModel.MonthlyPassLoader(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    model: ParkingDetailViewModel,
    zoneId: String?,
    vehicleNumber: String?,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    // A missing council id or vehicle number becomes an empty string, and a zone id that is not
    // numeric becomes null.
    val result = streetParkingRepo.fetchMonthlyPassVehicleState(streetParkingData.council?.councilId.orEmpty(), vehicleNumber ?: "", zoneId?.toIntOrNull())

    result.onValue {
        // Read before the emit below, because once a state is emitted the value is non-null and
        // the next pass date would never be preselected.
        val firstLoad = _monthlyPassState.value == null
        _monthlyPassState.emit(it)
        // Set initial next month pass available date
        if (vehicleNumber == streetParkingData.vehicleNumber &&
            source == ParkingOnStreetSetupPageFragment.Source.HOME_MONTHLY_PASS_RENEW
            && firstLoad
        ) {
            if (it.nextPass?.isAllowedToBuyNextPass == true) {
                selectNextPassDate(it.nextPass?.nextPassAvailableDates?.firstOrNull())
            }
        }
    }

    if (showError) {
        result.onFailure(baseViewModel::handleError)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
