/*
 * Builds the NavDirections for the three destinations reachable from the parking setup page. The
 * factory functions in the companion object are the only entry points, because the constructor is
 * private. Actions with arguments are private data classes that rebuild their Bundle each time
 * arguments is read, and the automated payment sheet takes no arguments.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import java.io.Serializable

class ParkingSetupPageFragmentDirections private constructor() {
  companion object {
    /**
     * Both parameters have defaults, so a call with no arguments sends a null vehicleId and the
     * PARKING source.
     */
    fun actionParkingSetupPageFragmentToSaveVehicleFragment(vehicleId: String? = null,
        source: SaveVehicleFragment.Source = SaveVehicleFragment.Source.PARKING): NavDirections =
        ActionParkingSetupPageFragmentToSaveVehicleFragment(vehicleId, source)

    fun
        actionParkingSetupPageFragmentToParkingAutomatedPaymentBottomSheetDialogFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.actionParkingSetupPageFragmentToParkingAutomatedPaymentBottomSheetDialogFragment)

    fun
        actionParkingSetupPageFragmentToParkingManageBottomSheetDialogFragment(showSnackbarVehicleUpdateSuccess:
        Boolean = false): NavDirections =
        ActionParkingSetupPageFragmentToParkingManageBottomSheetDialogFragment(showSnackbarVehicleUpdateSuccess)
  }

  private data class ActionParkingSetupPageFragmentToSaveVehicleFragment(
    val vehicleId: String? = null,
    val source: SaveVehicleFragment.Source = SaveVehicleFragment.Source.PARKING
  ) : NavDirections {
    override val actionId: Int = R.id.actionParkingSetupPageFragmentToSaveVehicleFragment

    /**
     * A null vehicleId is still written under its key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("vehicleId", this.vehicleId)
      // Source is stored as a Parcelable or as a Serializable, depending on which one its class
      // implements. If it is neither, no "source" entry is written.
      if (Parcelable::class.java.isAssignableFrom(SaveVehicleFragment.Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SaveVehicleFragment.Source::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      }
      return result
    }
  }

  private data class ActionParkingSetupPageFragmentToParkingManageBottomSheetDialogFragment(
    val showSnackbarVehicleUpdateSuccess: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.actionParkingSetupPageFragmentToParkingManageBottomSheetDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The flag is always written, so the destination gets false when the default is kept.
      result.putBoolean("showSnackbarVehicleUpdateSuccess", this.showSnackbarVehicleUpdateSuccess)
      return result
    }
  }
}
