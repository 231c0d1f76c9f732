/*
 * Holds the two required navigation arguments for the disrupted-lanes sheet and rebuilds them from
 * either a Bundle or a SavedStateHandle. Both factories apply the same rule to each key in turn.
 * The key must be present and its value non-null, or an IllegalArgumentException naming the
 * argument is thrown. Neither argument has a default, so a caller must set both keys before the
 * sheet reads its arguments.
 */
package com.alsaria.zap.parking.offstreet.disruptedlanes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because disruptedLaneList is an Array, the generated equals and hashCode compare the array by
 * reference. Two instances with equal lane contents in different arrays are therefore not equal.
 */
data class ParkingDisruptedLanesBottomSheetDialogFragmentArgs(
    val parkingLocationName: String,
    val disruptedLaneList: Array<String>,
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingDisruptedLanesBottomSheetDialogFragmentArgs {
            // The class loader is set before any get call, so values are unmarshalled with this
            // class's loader.
            bundle.classLoader = ParkingDisruptedLanesBottomSheetDialogFragmentArgs::class.java.classLoader
            val __parkingLocationName : String?
            if (bundle.containsKey("parkingLocationName")) {
                __parkingLocationName = bundle.getString("parkingLocationName")
                if (__parkingLocationName == null) {
                    throw IllegalArgumentException("Argument \"parkingLocationName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parkingLocationName\" is missing and does not have an android:defaultValue")
            }
            val __disruptedLaneList : Array<String>?
            if (bundle.containsKey("disruptedLaneList")) {
                // getStringArray returns null both for a stored null and for a value of another
                // type, so both cases end in the null-value exception.
                __disruptedLaneList = bundle.getStringArray("disruptedLaneList")
                if (__disruptedLaneList == null) {
                    throw IllegalArgumentException("Argument \"disruptedLaneList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"disruptedLaneList\" is missing and does not have an android:defaultValue")
            }
            return ParkingDisruptedLanesBottomSheetDialogFragmentArgs(__parkingLocationName, __disruptedLaneList)
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ParkingDisruptedLanesBottomSheetDialogFragmentArgs {
            val __parkingLocationName : String?
            if (savedStateHandle.contains("parkingLocationName")) {
                __parkingLocationName = savedStateHandle["parkingLocationName"]
                if (__parkingLocationName == null) {
                    throw IllegalArgumentException("Argument \"parkingLocationName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parkingLocationName\" is missing and does not have an android:defaultValue")
            }
            val __disruptedLaneList : Array<String>?
            if (savedStateHandle.contains("disruptedLaneList")) {
                // The target type Array<String>? is inferred from the declared local, so the
                // handle value is returned as that type without a further check here.
                __disruptedLaneList = savedStateHandle["disruptedLaneList"]
                if (__disruptedLaneList == null) {
                    throw IllegalArgumentException("Argument \"disruptedLaneList\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"disruptedLaneList\" is missing and does not have an android:defaultValue")
            }
            return ParkingDisruptedLanesBottomSheetDialogFragmentArgs(__parkingLocationName, __disruptedLaneList)
        }
    }
}
