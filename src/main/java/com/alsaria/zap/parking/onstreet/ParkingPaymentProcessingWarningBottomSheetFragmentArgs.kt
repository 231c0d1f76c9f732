/*
 * Holds the one required argument of the warning sheet, descriptionResId. It can be rebuilt from
 * an arguments Bundle or from a SavedStateHandle. Both factories throw IllegalArgumentException
 * when the key is absent rather than falling back to a default.
 */
package com.alsaria.zap.parking.onstreet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ParkingPaymentProcessingWarningBottomSheetFragmentArgs(
    public val descriptionResId: Int,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ParkingPaymentProcessingWarningBottomSheetFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ParkingPaymentProcessingWarningBottomSheetFragmentArgs::class.java.classLoader
            val __descriptionResId : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass as a valid argument.
            if (bundle.containsKey("descriptionResId")) {
                __descriptionResId = bundle.getInt("descriptionResId")
            } else {
                throw IllegalArgumentException("Required argument \"descriptionResId\" is missing and does not have an android:defaultValue")
            }
            return ParkingPaymentProcessingWarningBottomSheetFragmentArgs(__descriptionResId)
        }

        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ParkingPaymentProcessingWarningBottomSheetFragmentArgs {
            val __descriptionResId : Int?
            if (savedStateHandle.contains("descriptionResId")) {
                // A key can be present with a stored null value, so presence alone is not enough.
                __descriptionResId = savedStateHandle["descriptionResId"]
                if (__descriptionResId == null) {
                    throw IllegalArgumentException("Argument \"descriptionResId\" of type reference does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"descriptionResId\" is missing and does not have an android:defaultValue")
            }
            // After the null check, the nullable local is smart-cast to Int for the constructor.
            return ParkingPaymentProcessingWarningBottomSheetFragmentArgs(__descriptionResId)
        }
    }
}
