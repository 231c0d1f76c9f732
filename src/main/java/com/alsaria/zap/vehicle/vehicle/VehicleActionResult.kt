/*
 * Represents the outcome of a vehicle action as Success or one of two ActionFailure cases, one
 * carrying a vehicle number and one a private message.
 */
package com.alsaria.zap.vehicle.vehicle

sealed class VehicleActionResult {
    data object Success : VehicleActionResult()

    sealed class ActionFailure : VehicleActionResult() {
        data class EditVehicleDuringParkingSession(val vehicleNumber: String) : ActionFailure()

        data class GenericError(private val errorMessage: String) : ActionFailure()
    }
}
