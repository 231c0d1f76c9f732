/*
 * Holds the sheet's single navigation flag and rebuilds it from either a Bundle or a
 * SavedStateHandle. Both paths give false when the key is absent. Only the SavedStateHandle path
 * can find a stored null, and it rejects it.
 */
package com.alsaria.zap.parking.offstreet.manage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * A special value that indicates whether a vehicle has been updated.
 * If true, a snackbar will be shown indicating the successful update.
 */
data class ParkingManageBottomSheetDialogFragmentArgs(

    val showSnackbarVehicleUpdateSuccess: Boolean = false

) : NavArgs {

    companion object {

        /**
         * For example, a bundle holding the key as true yields true, and a bundle without the key
         * yields false.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingManageBottomSheetDialogFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels its contents with this
            // app's loader.
            bundle.classLoader = ParkingManageBottomSheetDialogFragmentArgs::class.java.classLoader
            val __showSnackbarVehicleUpdateSuccess : Boolean
            if (bundle.containsKey("showSnackbarVehicleUpdateSuccess")) {
                __showSnackbarVehicleUpdateSuccess = bundle.getBoolean("showSnackbarVehicleUpdateSuccess")
            } else {
                __showSnackbarVehicleUpdateSuccess = false
            }
            return ParkingManageBottomSheetDialogFragmentArgs(__showSnackbarVehicleUpdateSuccess)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ParkingManageBottomSheetDialogFragmentArgs {
            val __showSnackbarVehicleUpdateSuccess : Boolean?
            if (savedStateHandle.contains("showSnackbarVehicleUpdateSuccess")) {
                __showSnackbarVehicleUpdateSuccess = savedStateHandle["showSnackbarVehicleUpdateSuccess"]
                // A key that is present but null throws instead of falling back to false. A
                // missing key gives false, but an explicit null is an error.
                if (__showSnackbarVehicleUpdateSuccess == null) {
                    throw IllegalArgumentException("Argument \"showSnackbarVehicleUpdateSuccess\" of type boolean does not support null values")
                }
            } else {
                __showSnackbarVehicleUpdateSuccess = false
            }
            return ParkingManageBottomSheetDialogFragmentArgs(__showSnackbarVehicleUpdateSuccess)
        }
    }
}
