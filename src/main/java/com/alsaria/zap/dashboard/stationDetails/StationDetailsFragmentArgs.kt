/*
 * Turns the arguments handed to the station details screen into a typed pair of a station id and a
 * spotlight flag. Both companion readers, one over a Bundle and one over a SavedStateHandle,
 * demand that both keys are present and non-null and throw IllegalArgumentException otherwise, so
 * no argument has a default.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Holds the station to show and whether the screen should scroll to the spotlight.
 */
data class StationDetailsFragmentArgs(
    val stationId: String,
    val scrollToSpotlight: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StationDetailsFragmentArgs {
            // Points the bundle at this class's class loader before any value is read, so its
            // contents unparcel with that loader.
            bundle.classLoader = StationDetailsFragmentArgs::class.java.classLoader
            val __stationId: String?
            if (bundle.containsKey("stationId")) {
                __stationId = bundle.getString("stationId")
                if (__stationId == null) {
                    throw IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue")
            }
            val __scrollToSpotlight : Boolean
            // getBoolean would quietly give false for a missing key, so presence is checked first
            // to make the flag required.
            if (bundle.containsKey("scrollToSpotlight")) {
                __scrollToSpotlight = bundle.getBoolean("scrollToSpotlight")
            } else {
                throw IllegalArgumentException("Required argument \"scrollToSpotlight\" is missing and does not have an android:defaultValue")
            }

            return StationDetailsFragmentArgs(__stationId, __scrollToSpotlight)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StationDetailsFragmentArgs {
            val __stationId : String?
            if (savedStateHandle.contains("stationId")) {
                __stationId = savedStateHandle["stationId"]
                if (__stationId == null) {
                    throw IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue")
            }
            // The handle returns boxed values, so the flag is read as nullable and a stored null
            // is rejected rather than taken as false.
            val __scrollToSpotlight : Boolean?
            if (savedStateHandle.contains("scrollToSpotlight")) {
                __scrollToSpotlight = savedStateHandle["scrollToSpotlight"]
                if (__scrollToSpotlight == null) {
                    throw IllegalArgumentException("Argument \"scrollToSpotlight\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scrollToSpotlight\" is missing and does not have an android:defaultValue")
            }

            return StationDetailsFragmentArgs(__stationId, __scrollToSpotlight)
        }
    }
}
