/*
 * Holds the station id required by the station details screen and rebuilds it from a Bundle or a
 * SavedStateHandle. Both readers need the key "evStationId" to be present with a non-null String
 * value. Otherwise they throw IllegalArgumentException, because the argument has no default value.
 */
package com.alsaria.zap.dashboard.evStationDetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EvStationDetailsFragmentArgs(
    val evStationId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvStationDetailsFragmentArgs {
            // Uses this class's loader for the bundle before reading, so any parcelled values
            // unparcel with the app's classes.
            bundle.classLoader = EvStationDetailsFragmentArgs::class.java.classLoader
            val __evStationId : String?
            if (bundle.containsKey("evStationId")) {
                __evStationId = bundle.getString("evStationId")
                if (__evStationId == null) {
                    throw IllegalArgumentException("Argument \"evStationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"evStationId\" is missing and does not have an android:defaultValue")
            }
            return EvStationDetailsFragmentArgs(__evStationId)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EvStationDetailsFragmentArgs {
            val __evStationId : String?
            if (savedStateHandle.contains("evStationId")) {
                // This is a typed read through the handle's get operator; both a missing key and a
                // stored null are rejected.
                __evStationId = savedStateHandle["evStationId"]
                if (__evStationId == null) {
                    throw IllegalArgumentException("Argument \"evStationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"evStationId\" is missing and does not have an android:defaultValue")
            }
            return EvStationDetailsFragmentArgs(__evStationId)
        }
    }
}
