/*
 * Models the vehicle list rows: a vehicle with its active-session flag, an expand or collapse
 * button labelled by a string resource, and a loading row.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import androidx.annotation.StringRes
import my.setel.client.model.vehicle.Vehicle

sealed class VehicleListState {
    data class ParkingVehicle(
        val vehicle: Vehicle,
        val isActiveParkingSession: Boolean,
    ) : VehicleListState()

    data class ExpandedOrCollapsedButton(
        @StringRes val buttonStringResId: Int,
    ) : VehicleListState()

    data object Loading : VehicleListState() {
        override fun toString(): String {
            return "Loading"
        }
    }
}
