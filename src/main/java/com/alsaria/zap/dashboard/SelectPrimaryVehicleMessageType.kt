/*
 * Lists the kinds of message about vehicle changes that can travel in a Bundle. Each case is
 * Parcelable, and only PrimaryVehicleUpdated carries data, the vehicle number.
 */
package com.alsaria.zap.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SelectPrimaryVehicleMessageType {
    @Parcelize
    object None : SelectPrimaryVehicleMessageType(), Parcelable

    @Parcelize
    object VehicleAdded : SelectPrimaryVehicleMessageType(), Parcelable

    @Parcelize
    object VehicleUpdated : SelectPrimaryVehicleMessageType(), Parcelable

    @Parcelize
    data class PrimaryVehicleUpdated(val vehicleNumber: String) : SelectPrimaryVehicleMessageType(), Parcelable

    @Parcelize
    object VehicleDeleted : SelectPrimaryVehicleMessageType(), Parcelable
}
