/*
 * Reads this screen's two navigation arguments, a required receipt and an optional isFromHome
 * flag, from either a Bundle or a SavedStateHandle. Both paths apply the same rules: a missing or
 * null receipt throws IllegalArgumentException, and a missing flag becomes false.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import java.io.Serializable

data class FuelCompleteFragmentArgs(
    val receipt: ReceiptPresentationModel,
    val isFromHome: Boolean,
) : NavArgs {

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): FuelCompleteFragmentArgs {
            // The class loader is set so the parcelled receipt can be read back.
            bundle.setClassLoader(FuelCompleteFragmentArgs::class.java.classLoader)
            val __receipt: ReceiptPresentationModel?
            if (bundle.containsKey("receipt")) {
                // The type check depends only on the class, so for a given build it passes or
                // fails on every call.
                if (Parcelable::class.java.isAssignableFrom(ReceiptPresentationModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReceiptPresentationModel::class.java)
                ) {
                    __receipt = bundle.get("receipt") as ReceiptPresentationModel?
                } else {
                    throw UnsupportedOperationException(
                        ReceiptPresentationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A key that is present but holds null is rejected, as is a missing key.
                if (__receipt == null) {
                    throw IllegalArgumentException(
                        "Argument \"receipt\" is marked as non-null but was passed a null value.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
            }
            // A missing key falls back to false; getBoolean reads the stored value.
            val __isFromHome: Boolean =
                if (bundle.containsKey("isFromHome")) {
                    bundle.getBoolean("isFromHome")
                } else {
                    false
                }
            return FuelCompleteFragmentArgs(__receipt, __isFromHome)
        }

        /**
         * Same rules as fromBundle, except that an isFromHome key present with a null value throws
         * instead of reading false.
         */
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FuelCompleteFragmentArgs {
            val __receipt: ReceiptPresentationModel?
            if (savedStateHandle.contains("receipt")) {
                if (Parcelable::class.java.isAssignableFrom(ReceiptPresentationModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReceiptPresentationModel::class.java)
                ) {
                    __receipt = savedStateHandle["receipt"]
                } else {
                    throw UnsupportedOperationException(
                        ReceiptPresentationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__receipt == null) {
                    throw IllegalArgumentException(
                        "Argument \"receipt\" is marked as non-null but was passed a null value",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
            }
            val __isFromHome: Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                __isFromHome = savedStateHandle["isFromHome"]
                if (__isFromHome == null) {
                    throw IllegalArgumentException(
                        "Argument \"isFromHome\" of type boolean does not support null values",
                    )
                }
            } else {
                __isFromHome = false
            }
            return FuelCompleteFragmentArgs(__receipt, __isFromHome)
        }
    }
}
