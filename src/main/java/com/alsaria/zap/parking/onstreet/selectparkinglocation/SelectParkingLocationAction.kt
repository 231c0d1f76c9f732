/*
 * Lists, as a closed set, the one-off actions a parking-location screen can be asked to take.
 * Object variants carry no data, while class variants carry the string resource, session or street
 * data their handler needs. Since the class is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import androidx.annotation.StringRes
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData

sealed class SelectParkingLocationAction {
    data object NavigateToSelectLocationScreen : SelectParkingLocationAction()
    data object ShowAddMoreTime : SelectParkingLocationAction()
    data class ShowFailed(
        @StringRes val messageResId: Int,
    ) : SelectParkingLocationAction()

    data class ShowWarningProcessingDialog(
        @StringRes val descriptionResId: Int,
    ) : SelectParkingLocationAction()

    /**
     * Carries both the existing session and the chosen street, so whoever handles the confirmation
     * already has both.
     */
    data class ShowMultipleSessionConfirmation(
        val session: ParkingUserSession,
        val streetParkingData: StreetParkingData,
    ) : SelectParkingLocationAction()

    data class ShowCoolingPeriodBottomSheet(
        val availableTime: String?,
    ) : SelectParkingLocationAction()

    data class ShowMonthlyPassCoveredBottomSheet(
        val councilName: String?,
    ) : SelectParkingLocationAction()

    data class ShowOnStreetParkingSuccess(
        val session: ParkingUserSession,
    ) : SelectParkingLocationAction()

    data class NavigateToFreeParkingBottomSheet(
        val streetParkingData: StreetParkingData,
    ) : SelectParkingLocationAction()

    data class AddNewSession(
        val streetParkingData: StreetParkingData,
    ) : SelectParkingLocationAction()

    data object ProceedToReview : SelectParkingLocationAction()

    data object ClearSearchFocus : SelectParkingLocationAction()

    /**
     * Gives a producer a value to emit when nothing should happen.
     */
    data object NoAction : SelectParkingLocationAction()
}
