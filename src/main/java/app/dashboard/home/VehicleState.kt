/*
 * Models the three states of loading vehicle data, where Success carries an optional primary
 * vehicle and list.
 */
package app.dashboard.home

import my.setel.client.model.vehicle.Vehicle
import kotlin.text.replaceRange

sealed class VehicleState {
    data object Loading : VehicleState()

    data class Success(
        val primaryVehicle: Vehicle? = null,
        val vehicleList: List<Vehicle>? = null,
    ) : VehicleState() {
        val truncatedVehicleNumber: String?
            get() =
                primaryVehicle?.vehicleNumber?.let {
                    // Numbers over 20 characters keep their first 16 plus an ellipsis; for
                    // example, 25 characters become 17.
                    if (it.length > 20) {
                        it.replaceRange(16, it.length, "\u2026")
                    } else it
                }
    }

    data class Error(val isInternetOutage: Boolean) : VehicleState()
}
