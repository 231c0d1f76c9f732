/*
 * Holds the navigation arguments for the places screen and rebuilds them from either a Bundle or a
 * SavedStateHandle. Both factories require the key initialInfo to be present and non-null, and
 * they throw IllegalArgumentException otherwise, because the argument has no default. Before
 * reading the value, each factory checks that PlaceScreenInitialInfo is Parcelable or Serializable
 * and throws UnsupportedOperationException if it is neither.
 */
package com.alsaria.zap.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PlacesFragmentArgs(
    val initialInfo: PlaceScreenInitialInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlacesFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own
            // PlaceScreenInitialInfo class when the value is read.
            bundle.setClassLoader(PlacesFragmentArgs::class.java.classLoader)
            val __initialInfo : PlaceScreenInitialInfo?
            if (bundle.containsKey("initialInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException,
                    // while a stored null passes the cast and is rejected below.
                    __initialInfo = bundle.get("initialInfo") as PlaceScreenInitialInfo?
                } else {
                    throw UnsupportedOperationException(PlaceScreenInitialInfo::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Keeps a key that is present but null apart from an absent key, and each case has
                // its own message.
                if (__initialInfo == null) {
                    throw IllegalArgumentException("Argument \"initialInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialInfo\" is missing and does not have an android:defaultValue")
            }
            // Reached only with a non-null value, which smart-casts to the non-null constructor
            // parameter.
            return PlacesFragmentArgs(__initialInfo)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlacesFragmentArgs {
            val __initialInfo : PlaceScreenInitialInfo?
            if (savedStateHandle.contains("initialInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java)) {
                    __initialInfo = savedStateHandle.get<PlaceScreenInitialInfo?>("initialInfo")
                } else {
                    throw UnsupportedOperationException(PlaceScreenInitialInfo::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__initialInfo == null) {
                    throw IllegalArgumentException("Argument \"initialInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialInfo\" is missing and does not have an android:defaultValue")
            }
            return PlacesFragmentArgs(__initialInfo)
        }
    }
}
