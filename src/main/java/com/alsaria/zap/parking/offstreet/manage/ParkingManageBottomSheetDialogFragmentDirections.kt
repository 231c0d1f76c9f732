/*
 * Builds the navigation action from the parking manage sheet to the vehicle save screen, carrying
 * an optional vehicle id and a source that defaults to PARKING. Callers get the action only
 * through the companion factory, and the private data class packs both values into a new Bundle
 * each time arguments is read.
 */
package com.alsaria.zap.parking.offstreet.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.Source
import java.io.Serializable

class ParkingManageBottomSheetDialogFragmentDirections private constructor() {
  private data class ActionParkingManageBottomSheetDialogFragmentToSaveVehicleFragment(
    val vehicleId: String? = null,
    val source: Source = Source.PARKING
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_parkingManageBottomSheetDialogFragment_to_saveVehicleFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("vehicleId", this.vehicleId)
        // Source is stored as Parcelable when its class implements that, otherwise as
        // Serializable; if it is neither, the key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  public companion object {
    public
        fun actionParkingManageBottomSheetDialogFragmentToSaveVehicleFragment(vehicleId: String? = null, source: Source = Source.PARKING): NavDirections = ActionParkingManageBottomSheetDialogFragmentToSaveVehicleFragment(vehicleId, source)
  }
}
