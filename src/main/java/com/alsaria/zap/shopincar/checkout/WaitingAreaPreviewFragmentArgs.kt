/*
 * Reads the required, non-null waitingArea navigation argument from a Bundle or a SavedStateHandle
 * and wraps it in a NavArgs value. Both factory methods follow the same steps: check that the key
 * is present, check that WaitingArea can be stored as Parcelable or Serializable, read the value,
 * then reject null. Each failure throws instead of falling back to a default.
 */
package com.alsaria.zap.shopincar.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.stores.WaitingArea
import java.io.Serializable

data class WaitingAreaPreviewFragmentArgs(
    val waitingArea: WaitingArea
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingAreaPreviewFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so that
            // unparcelling the stored WaitingArea can resolve app classes.
            bundle.classLoader = WaitingAreaPreviewFragmentArgs::class.java.classLoader
            val __waitingArea : WaitingArea?
            if (bundle.containsKey("waitingArea")) {
                // This is a reflective check on the type, not on the stored value. If WaitingArea
                // is neither Parcelable nor Serializable, the method throws
                // UnsupportedOperationException before reading the bundle.
                if (Parcelable::class.java.isAssignableFrom(WaitingArea::class.java) ||
                        Serializable::class.java.isAssignableFrom(WaitingArea::class.java)) {
                    __waitingArea = bundle.get("waitingArea") as WaitingArea?
                } else {
                    throw UnsupportedOperationException(WaitingArea::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is treated as an error, because the
                // waitingArea property is non-nullable.
                if (__waitingArea == null) {
                    throw IllegalArgumentException("Argument \"waitingArea\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key always fails.
                throw IllegalArgumentException("Required argument \"waitingArea\" is missing and does not have an android:defaultValue")
            }
            return WaitingAreaPreviewFragmentArgs(__waitingArea)
        }

        /**
         * Works the same way as fromBundle, but reads from a SavedStateHandle, so no class loader
         * needs to be set.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WaitingAreaPreviewFragmentArgs {
            val __waitingArea : WaitingArea?
            if (savedStateHandle.contains("waitingArea")) {
                if (Parcelable::class.java.isAssignableFrom(WaitingArea::class.java) ||
                        Serializable::class.java.isAssignableFrom(WaitingArea::class.java)) {
                    __waitingArea = savedStateHandle.get<WaitingArea?>("waitingArea")
                } else {
                    throw UnsupportedOperationException(WaitingArea::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__waitingArea == null) {
                    throw IllegalArgumentException("Argument \"waitingArea\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"waitingArea\" is missing and does not have an android:defaultValue")
            }
            return WaitingAreaPreviewFragmentArgs(__waitingArea)
        }
    }
}
