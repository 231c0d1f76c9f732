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

    val result = repo.fetchMonthlyPass(zoneId = zoneId ?: "", vehicleNumber = vehicleNumber ?: "")

    result.doOnSafe {
        // Checked before emitting, since the emit makes the state non-null.
        val firstLoad = monthlyPassState.value == null
        monthlyPassState.emit(it)
        // Set initial next month pass available date
        if (vehicleNumber == parkingData.vehicleNumber &&
            source == ParkingOnStreetSetupPageFragment.Source.HOME_MONTHLY_PASS_RENEW
            && firstLoad
        ) {
            // Only on the first load for the parked vehicle when renewing from home, so later
            // refreshes do not overwrite a date the user picked.
            if (it.nextPass?.isAllowedToBuyNextPass == true) {
                setNextPassDate(it.nextPass?.nextPassAvailableDates?.firstOrNull())
            }
        }
    }

    if (showError) {
        result.doOnFailure(baseViewModel::handleError)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
