/*
 * Rebuilds the station list screen's navigation arguments from either a Bundle or a
 * SavedStateHandle. Both paths apply the same defaults: resetFilter becomes false and
 * featuresFilterIds becomes null when its key is absent.
 */
package com.alsaria.zap.dashboard.stationlist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StationListFragmentArgs(
    val resetFilter: Boolean = false,
    val featuresFilterIds: Array<String?>? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StationListFragmentArgs {
            // Set before reading, so that the bundle resolves classes with this class's own
            // loader.
            bundle.classLoader = StationListFragmentArgs::class.java.classLoader
            val __resetFilter : Boolean
            if (bundle.containsKey("resetFilter")) {
                // getBoolean returns a primitive, so unlike the saved-state path, this path needs
                // no null check.
                __resetFilter = bundle.getBoolean("resetFilter")
            } else {
                __resetFilter = false
            }
            val __featuresFilterIds : Array<String?>?
            if (bundle.containsKey("featuresFilterIds")) {
                __featuresFilterIds = bundle.getStringArray("featuresFilterIds")
            } else {
                __featuresFilterIds = null
            }
            return StationListFragmentArgs(__resetFilter, __featuresFilterIds)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StationListFragmentArgs {
            val __resetFilter : Boolean?
            if (savedStateHandle.contains("resetFilter")) {
                __resetFilter = savedStateHandle["resetFilter"]
                // A key that is present but holds null is rejected for resetFilter, while
                // featuresFilterIds below accepts a null value.
                if (__resetFilter == null) {
                    throw IllegalArgumentException("Argument \"resetFilter\" of type boolean does not support null values")
                }
            } else {
                __resetFilter = false
            }
            val __featuresFilterIds : Array<String?>?
            if (savedStateHandle.contains("featuresFilterIds")) {
                __featuresFilterIds = savedStateHandle["featuresFilterIds"]
            } else {
                __featuresFilterIds = null
            }
            return StationListFragmentArgs(__resetFilter, __featuresFilterIds)
        }
    }
}
