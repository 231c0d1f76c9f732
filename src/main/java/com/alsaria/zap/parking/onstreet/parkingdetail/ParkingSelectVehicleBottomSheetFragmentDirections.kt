/*
 * Builds the navigation action from the vehicle-selection bottom sheet to the save-vehicle screen.
 * The private constructor leaves the companion function as the only entry point. That function
 * wraps vehicleId (default null) and source (default Source.PARKING) in a private NavDirections,
 * whose arguments getter packs both into a fresh Bundle on each read.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.Source
import java.io.Serializable

class ParkingSelectVehicleBottomSheetFragmentDirections private constructor() {
    companion object {
        fun actionParkingSelectVehicleBottomSheetFragmentToSaveVehicleFragment(
            vehicleId: String? = null,
            source: Source = Source.PARKING
        ): NavDirections = ActionParkingSelectVehicleBottomSheetFragmentToSaveVehicleFragment(vehicleId
                = vehicleId, source = source)
    }

    private data class ActionParkingSelectVehicleBottomSheetFragmentToSaveVehicleFragment(
        private val vehicleId: String? = null,
        private val source: Source = Source.PARKING
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_parkingSelectVehicleBottomSheetFragment_to_saveVehicleFragment

        /**
         * vehicleId is written even when null. Source is stored as a Parcelable when its class
         * implements Parcelable, otherwise as a Serializable. If it is neither, no "source" entry
         * is written at all. The test is made on the class, not the instance.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("vehicleId", this.vehicleId)
                if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                return result
            }
    }
}
