/*
 * Holds the one required argument of the points info sheet, a RedemptionCapResponse, and rebuilds
 * it from either a Bundle or a SavedStateHandle. Both factories look up the "redemptionCap" key
 * and require the type to be Parcelable or Serializable. They throw IllegalArgumentException for a
 * missing key or a null value, so a returned instance always holds a non-null value. Only
 * fromBundle is @JvmStatic, so Java can call it as a static method.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.loyalty.RedemptionCapResponse
import java.io.Serializable

data class PointsRedemptionInfoBottomSheetFragmentArgs(
    val redemptionCap: RedemptionCapResponse
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PointsRedemptionInfoBottomSheetFragmentArgs {
            // Reading a Parcelable of an app class from a Bundle needs the app's class loader.
            // Without this step, unmarshalling can fail with ClassNotFoundException.
            bundle.setClassLoader(PointsRedemptionInfoBottomSheetFragmentArgs::class.java.classLoader)
            val __redemptionCap : RedemptionCapResponse?
            if (bundle.containsKey("redemptionCap")) {
                // This tests the declared class, not the stored value, so the outcome is the same
                // on every call. A type that implements neither interface makes every call throw
                // before anything is read.
                if (Parcelable::class.java.isAssignableFrom(RedemptionCapResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(RedemptionCapResponse::class.java)) {
                    // A stored null casts to null and is rejected just below. A value of another
                    // type fails this cast with ClassCastException.
                    __redemptionCap = bundle.get("redemptionCap") as RedemptionCapResponse?
                } else {
                    throw UnsupportedOperationException(RedemptionCapResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__redemptionCap == null) {
                    throw IllegalArgumentException("Argument \"redemptionCap\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key holding null both give IllegalArgumentException, but
                // with different messages.
                throw IllegalArgumentException("Required argument \"redemptionCap\" is missing and does not have an android:defaultValue")
            }
            return PointsRedemptionInfoBottomSheetFragmentArgs(__redemptionCap)
        }

        /**
         * Follows the same rules as fromBundle but reads from a SavedStateHandle, so it sets no
         * class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PointsRedemptionInfoBottomSheetFragmentArgs {
            val __redemptionCap : RedemptionCapResponse?
            if (savedStateHandle.contains("redemptionCap")) {
                if (Parcelable::class.java.isAssignableFrom(RedemptionCapResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(RedemptionCapResponse::class.java)) {
                    // A null here is treated like a missing value and rejected by the check that
                    // follows.
                    __redemptionCap = savedStateHandle.get<RedemptionCapResponse?>("redemptionCap")
                } else {
                    throw UnsupportedOperationException(RedemptionCapResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__redemptionCap == null) {
                    throw IllegalArgumentException("Argument \"redemptionCap\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"redemptionCap\" is missing and does not have an android:defaultValue")
            }
            return PointsRedemptionInfoBottomSheetFragmentArgs(__redemptionCap)
        }
    }
}
