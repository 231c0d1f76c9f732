/*
 * Turns parking on or off for one vehicle on the server and reports the outcome. It builds an
 * optional hash from the label and account id, then sends the update with the given paymentId. On
 * success it tracks an enable or disable analytics event, emits the vehicle with its new status
 * and refreshes the vehicle list. On failure the error code decides which handler or flow of the
 * view model receives it. Loading is switched on and off around the whole call when showLoading is
 * set.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import base.BaseViewModel
import com.alsaria.zap.analytics.events.ParkingEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.HashUtils
import my.setel.client.model.vehicle.Parking
import my.setel.client.model.vehicle.Vehicle

class UpdateParkingStatusLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ParkingSetupPageViewModel,
    private val label: String?,
    private val status: Parking.StatusEnum,
    private val vehicle: Vehicle,
    private val paymentId: String,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val accountState = viewModel.accountRepository.observeAccountState()
        val accountId = accountState.accountId
        // The label and accountId are joined with no separator before SHA-256 hashing, so label
        // "A" with accountId "42" hashes "A42". With no label, a null hash is sent.
        val hashNumber = if (label == null) {
            null
        } else {
            HashUtils.hash(label + accountId, HashAlgorithm.SHA256)
        }
        val result = viewModel.vehicleRepository.updateVehicleProfile(
            viewModel.buildUpdateVehicleInput(status, vehicle, paymentId),
            hashNumber,
        )
        if (result is Either.Value) {
            // Only ACTIVE and INACTIVE produce analytics events; any other status skips tracking
            // but still updates the vehicle.
            when (status) {
                Parking.StatusEnum.ACTIVE -> viewModel.analyticsManager.trackEventModel(
                    ParkingEvent.AppParkingVehicleEnabledSuccess(vehicle.vehicleNumber)
                )
                Parking.StatusEnum.INACTIVE -> viewModel.analyticsManager.trackEventModel(
                    ParkingEvent.AppParkingVehicleDisabledSuccess(vehicle.vehicleNumber)
                )
                else -> {}
            }
            // A default Parking lets the status be set on a vehicle that has no parking data yet.
            val parking = vehicle.parking ?: Parking()
            val updatedVehicle = vehicle.copy(parking = parking.copy(status = status))
            viewModel.updateVehicle.emit(updatedVehicle)
            viewModel.vehicleRepository.refreshVehicleList()
        }
        if (result is Either.Failure) {
            // Codes 5000003 to 5000005 go to the general error handler, and 6008001 emits the
            // vehicle on the limited-funds flow. Any other code emits the requested status paired
            // with the vehicle.
            when (result.error.errorCode) {
                "5000003",
                "5000004",
                "5000005" -> {
                    viewModel.handleError(result.error)
                }
                "6008001" -> {
                    viewModel.updateVehicleConflictingLimitedFunds.emit(vehicle)
                }
                else -> {
                    viewModel.updateVehicleWithUnspecifiedErrors.emit(status to vehicle)
                }
            }
        }
        // This runs in addition to the error-code routing above, so with showError set a failure
        // is handled twice.
        if (showError) {
            if (result is Either.Failure) {
                baseViewModel.handleError(result.error)
            }
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
