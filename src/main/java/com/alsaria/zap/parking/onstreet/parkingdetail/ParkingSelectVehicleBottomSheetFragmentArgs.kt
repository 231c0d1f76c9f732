/*
 * Carries the three navigation arguments of the vehicle-selection bottom sheet and rebuilds them
 * from either a Bundle or a SavedStateHandle. Both factories apply the same rules per key:
 * selectedVehicleId and vehicleSelectedRequestKey must be present and non-null, or an
 * IllegalArgumentException is thrown, while isUpdateSuccess falls back to false when its key is
 * absent. The two paths differ only in the store they read and in where a null boolean is caught.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ParkingSelectVehicleBottomSheetFragmentArgs(
    val selectedVehicleId: String,
    val vehicleSelectedRequestKey: String,
    val isUpdateSuccess: Boolean
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingSelectVehicleBottomSheetFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal values that need
            // the app's classes.
            bundle.classLoader = ParkingSelectVehicleBottomSheetFragmentArgs::class.java.classLoader
            val __selectedVehicleId : String?
            if (bundle.containsKey("selectedVehicleId")) {
                __selectedVehicleId = bundle.getString("selectedVehicleId")
                // A key that is present but maps to null is rejected here, not treated as missing,
                // so both branches end in an exception.
                if (__selectedVehicleId == null) {
                    throw IllegalArgumentException("Argument \"selectedVehicleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedVehicleId\" is missing and does not have an android:defaultValue")
            }
            val __isUpdateSuccess : Boolean
            // getBoolean cannot return null, so the result is always a plain value; for example, a
            // bundle holding only the two strings yields isUpdateSuccess = false.
            __isUpdateSuccess = if (bundle.containsKey("isUpdateSuccess")) {
                bundle.getBoolean("isUpdateSuccess")
            } else {
                false
            }
            // The reads are independent, so their order only decides which error is thrown first
            // when several arguments are bad.
            val __vehicleSelectedRequestKey : String?
            if (bundle.containsKey("vehicleSelectedRequestKey")) {
                __vehicleSelectedRequestKey = bundle.getString("vehicleSelectedRequestKey")
                if (__vehicleSelectedRequestKey == null) {
                    throw IllegalArgumentException("Argument \"vehicleSelectedRequestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleSelectedRequestKey\" is missing and does not have an android:defaultValue")
            }
            return ParkingSelectVehicleBottomSheetFragmentArgs(selectedVehicleId =
                    __selectedVehicleId, vehicleSelectedRequestKey =
                    __vehicleSelectedRequestKey, isUpdateSuccess = __isUpdateSuccess)
        }

        /**
         * A SavedStateHandle is an untyped key-value store, so a present key can still hold null,
         * and each value is checked after the contains test.
         */
        @Suppress("UNCHECKED_CAST")
        @Throws(IllegalArgumentException::class)
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ParkingSelectVehicleBottomSheetFragmentArgs {
            val __selectedVehicleId : String?
            if (savedStateHandle.contains("selectedVehicleId")) {
                __selectedVehicleId = savedStateHandle["selectedVehicleId"]
                if (__selectedVehicleId == null) {
                    throw IllegalArgumentException("Argument \"selectedVehicleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedVehicleId\" is missing and does not have an android:defaultValue")
            }
            // The type is nullable because the indexed get returns T?. A present isUpdateSuccess
            // key holding null reaches the check below and throws, whereas the Bundle path would
            // read it as false.
            val __isUpdateSuccess : Boolean?
            __isUpdateSuccess = if (savedStateHandle.contains("isUpdateSuccess")) {
                savedStateHandle["isUpdateSuccess"]
            } else {
                false
            }
            if (__isUpdateSuccess == null) {
                throw IllegalArgumentException("Argument \"isUpdateSuccess\" of type boolean does not support null values")
            }
            val __vehicleSelectedRequestKey : String?
            if (savedStateHandle.contains("vehicleSelectedRequestKey")) {
                __vehicleSelectedRequestKey = savedStateHandle["vehicleSelectedRequestKey"]
                if (__vehicleSelectedRequestKey == null) {
                    throw IllegalArgumentException("Argument \"vehicleSelectedRequestKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleSelectedRequestKey\" is missing and does not have an android:defaultValue")
            }
            return ParkingSelectVehicleBottomSheetFragmentArgs(selectedVehicleId =
                    __selectedVehicleId, vehicleSelectedRequestKey =
                    __vehicleSelectedRequestKey, isUpdateSuccess = __isUpdateSuccess)
        }
    }
}
