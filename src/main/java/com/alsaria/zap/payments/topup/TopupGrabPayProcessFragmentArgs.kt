/*
 * Rebuilds the GrabPay top-up navigation argument, a single required non-null GrabPayTopupDetails,
 * from either a Bundle or a SavedStateHandle. Both factories apply the same checks in the same
 * order: the key must exist, the type must be Parcelable or Serializable, and the stored value
 * must not be null. Each failure throws instead of returning a partial object.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class TopupGrabPayProcessFragmentArgs(
    val grabPayTopupDetails: GrabPayTopupDetails,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopupGrabPayProcessFragmentArgs {
            // The Bundle's class loader is set to this app's loader before reading, so a custom
            // Parcelable such as GrabPayTopupDetails can be unmarshalled.
            bundle.setClassLoader(TopupGrabPayProcessFragmentArgs::class.java.classLoader)
            val __grabPayTopupDetails : GrabPayTopupDetails?
            if (bundle.containsKey("grabPayTopupDetails")) {
                // The check is on the class, not the stored value, so it gives the same answer on
                // every call; it rejects a GrabPayTopupDetails that is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(GrabPayTopupDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(GrabPayTopupDetails::class.java)) {
                    __grabPayTopupDetails = bundle.get("grabPayTopupDetails") as GrabPayTopupDetails?
                } else {
                    throw
                        UnsupportedOperationException(GrabPayTopupDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected separately from a missing key, so the two
                // error messages show which case occurred.
                if (__grabPayTopupDetails == null) {
                    throw IllegalArgumentException("Argument \"grabPayTopupDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"grabPayTopupDetails\" is missing and does not have an android:defaultValue")
            }
            return TopupGrabPayProcessFragmentArgs(__grabPayTopupDetails)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TopupGrabPayProcessFragmentArgs {
            // Same checks and exceptions as fromBundle, without the class-loader step.
            val __grabPayTopupDetails : GrabPayTopupDetails?
            if (savedStateHandle.contains("grabPayTopupDetails")) {
                if (Parcelable::class.java.isAssignableFrom(GrabPayTopupDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(GrabPayTopupDetails::class.java)) {
                    __grabPayTopupDetails = savedStateHandle["grabPayTopupDetails"]
                } else {
                    throw
                        UnsupportedOperationException(GrabPayTopupDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__grabPayTopupDetails == null) {
                    throw IllegalArgumentException("Argument \"grabPayTopupDetails\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"grabPayTopupDetails\" is missing and does not have an android:defaultValue")
            }
            return TopupGrabPayProcessFragmentArgs(__grabPayTopupDetails)
        }
    }
}
