/*
 * Holds the navigation arguments for the parking summary page, which is one optional flag. The
 * flag can be rebuilt either from a Bundle or from a SavedStateHandle. In both sources a missing
 * key gives false, the same as the constructor default.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ParkingSummaryPageFragmentArgs(
    val autoShowDisruptedLaneBottomSheet: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingSummaryPageFragmentArgs {
            // The bundle's class loader is set to this class's loader before any read, because
            // Bundle uses it when unparcelling values.
            bundle.classLoader = ParkingSummaryPageFragmentArgs::class.java.classLoader
            val __autoShowDisruptedLaneBottomSheet: Boolean
            // The key is checked first because getBoolean cannot tell a stored false apart from an
            // absent key.
            if (bundle.containsKey("autoShowDisruptedLaneBottomSheet")) {
                __autoShowDisruptedLaneBottomSheet = bundle.getBoolean("autoShowDisruptedLaneBottomSheet")
            } else {
                __autoShowDisruptedLaneBottomSheet = false
            }
            return ParkingSummaryPageFragmentArgs(__autoShowDisruptedLaneBottomSheet)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingSummaryPageFragmentArgs {
            val __autoShowDisruptedLaneBottomSheet: Boolean?
            if (savedStateHandle.contains("autoShowDisruptedLaneBottomSheet")) {
                __autoShowDisruptedLaneBottomSheet = savedStateHandle["autoShowDisruptedLaneBottomSheet"]
                // A key that is present but holds null is rejected instead of defaulting. Only an
                // absent key falls back to false.
                if (__autoShowDisruptedLaneBottomSheet == null) {
                    throw IllegalArgumentException("Argument \"autoShowDisruptedLaneBottomSheet\" of type boolean does not support null values")
                }
            } else {
                __autoShowDisruptedLaneBottomSheet = false
            }
            return ParkingSummaryPageFragmentArgs(__autoShowDisruptedLaneBottomSheet)
        }
    }
}
