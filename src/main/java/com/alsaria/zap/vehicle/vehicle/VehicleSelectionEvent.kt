package com.alsaria.zap.vehicle.vehicle

/**
 * What VehicleSelectionViewModel tells its screen after a removal: the vehicle was removed, or
 * the removal failed because the vehicle is in use or with the server's message.
 */
sealed class VehicleSelectionEvent {
    object Removed : VehicleSelectionEvent()

    sealed class Error : VehicleSelectionEvent() {
        data class InUse(val vehicleNumber: String) : Error()

        data class Message(val message: String) : Error()
    }
}
