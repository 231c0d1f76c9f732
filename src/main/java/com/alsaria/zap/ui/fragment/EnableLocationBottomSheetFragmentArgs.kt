/*
 * Rebuilds the typed argument holder from a Bundle or a SavedStateHandle, reading the single
 * "enableLocationType" key. Both paths keep the same rules: a missing key or a null value throws
 * IllegalArgumentException, and a type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. The type check tests the class, not the stored value, so it gives
 * the same answer on every call.
 */
package com.alsaria.zap.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EnableLocationBottomSheetFragmentArgs(
    val enableLocationType: EnableLocationType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnableLocationBottomSheetFragmentArgs {
            // Sets the class loader before reading, so a Parcelable value is unmarshalled with
            // this app's classes.
            bundle.classLoader = EnableLocationBottomSheetFragmentArgs::class.java.classLoader
            val __enableLocationType: EnableLocationType?
            if (bundle.containsKey("enableLocationType")) {
                if (Parcelable::class.java.isAssignableFrom(EnableLocationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(EnableLocationType::class.java)
                ) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __enableLocationType =
                        bundle.get("enableLocationType") as EnableLocationType?
                } else {
                    throw UnsupportedOperationException(EnableLocationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__enableLocationType == null) {
                    throw IllegalArgumentException("Argument \"enableLocationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"enableLocationType\" is missing and does not have an android:defaultValue")
            }
            // The null check above lets the nullable local pass as the non-null constructor
            // argument.
            return EnableLocationBottomSheetFragmentArgs(__enableLocationType)
        }

        /**
         * Follows the same checks as fromBundle, but SavedStateHandle needs no class loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnableLocationBottomSheetFragmentArgs {
            val __enableLocationType: EnableLocationType?
            if (savedStateHandle.contains("enableLocationType")) {
                if (Parcelable::class.java.isAssignableFrom(EnableLocationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(EnableLocationType::class.java)
                ) {
                    __enableLocationType =
                        savedStateHandle.get<EnableLocationType?>("enableLocationType")
                } else {
                    throw UnsupportedOperationException(EnableLocationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__enableLocationType == null) {
                    throw IllegalArgumentException("Argument \"enableLocationType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"enableLocationType\" is missing and does not have an android:defaultValue")
            }
            return EnableLocationBottomSheetFragmentArgs(__enableLocationType)
        }
    }
}
