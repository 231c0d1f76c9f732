/*
 * Carries the single isCancel navigation argument. It can be rebuilt from either a Bundle or a
 * SavedStateHandle, and an absent key yields false in both cases.
 */
package com.alsaria.zap.parking.onstreet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ParkingPaymentProcessingBottomSheetFragmentArgs(
    val isCancel: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingPaymentProcessingBottomSheetFragmentArgs {
            // Sets the class loader before any read, so the bundle's entries unparcel with this
            // class's loader.
            bundle.setClassLoader(ParkingPaymentProcessingBottomSheetFragmentArgs::class.java.classLoader)
            val __isCancel : Boolean
            if (bundle.containsKey("isCancel")) {
                __isCancel = bundle.getBoolean("isCancel")
            } else {
                __isCancel = false
            }
            return ParkingPaymentProcessingBottomSheetFragmentArgs(__isCancel)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ParkingPaymentProcessingBottomSheetFragmentArgs {
            val __isCancel : Boolean?
            if (savedStateHandle.contains("isCancel")) {
                __isCancel = savedStateHandle["isCancel"]
                // A key that is present but holds null is rejected rather than defaulted, unlike a
                // missing key, which gives false.
                if (__isCancel == null) {
                    throw IllegalArgumentException("Argument \"isCancel\" of type boolean does " +
                            "not support null values")
                }
            } else {
                __isCancel = false
            }
            return ParkingPaymentProcessingBottomSheetFragmentArgs(__isCancel)
        }
    }
}
