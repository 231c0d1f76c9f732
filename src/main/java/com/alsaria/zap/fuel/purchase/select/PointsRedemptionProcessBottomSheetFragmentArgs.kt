/*
 * Holds the navigation arguments for the points redemption bottom sheet: a single State value that
 * defaults to START. Two companion factories read that value under the key "state", one from a
 * Bundle and one from a SavedStateHandle. Each factory falls back to START when the key is absent
 * and throws IllegalArgumentException when the key is present but holds null.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PointsRedemptionProcessBottomSheetFragmentArgs(
    val state: PointsRedemptionProcessBottomSheetFragment.State = PointsRedemptionProcessBottomSheetFragment.State.START,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PointsRedemptionProcessBottomSheetFragmentArgs {
            // Sets the bundle's class loader to this class's loader so a stored Parcelable or
            // Serializable State can be read back with the app's classes.
            bundle.setClassLoader(PointsRedemptionProcessBottomSheetFragmentArgs::class.java.classLoader)
            val __state : PointsRedemptionProcessBottomSheetFragment.State
            if (bundle.containsKey("state")) {
                // The check looks at the State class itself, not at the stored value, so every
                // call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(PointsRedemptionProcessBottomSheetFragment.State::class.java) ||
                        Serializable::class.java.isAssignableFrom(PointsRedemptionProcessBottomSheetFragment.State::class.java)) {
                    // Checking for the key before this lookup lets an explicitly stored null be
                    // rejected instead of being replaced by the default.
                    __state = bundle.get("state") as PointsRedemptionProcessBottomSheetFragment.State?
                            ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PointsRedemptionProcessBottomSheetFragment.State::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __state = PointsRedemptionProcessBottomSheetFragment.State.START
            }
            return PointsRedemptionProcessBottomSheetFragmentArgs(__state)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PointsRedemptionProcessBottomSheetFragmentArgs {
            val __state : PointsRedemptionProcessBottomSheetFragment.State?
            if (savedStateHandle.contains("state")) {
                if (Parcelable::class.java.isAssignableFrom(PointsRedemptionProcessBottomSheetFragment.State::class.java) ||
                        Serializable::class.java.isAssignableFrom(PointsRedemptionProcessBottomSheetFragment.State::class.java)) {
                    // The read value's type comes from the declared type of __state, so a null
                    // stored under "state" reaches the check below.
                    __state = savedStateHandle["state"]
                    if (__state == null) {
                        throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PointsRedemptionProcessBottomSheetFragment.State::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives START, the same value as the constructor default, so both
                // factories agree with the no-argument constructor.
                __state = PointsRedemptionProcessBottomSheetFragment.State.START
            }
            return PointsRedemptionProcessBottomSheetFragmentArgs(__state)
        }
    }
}
