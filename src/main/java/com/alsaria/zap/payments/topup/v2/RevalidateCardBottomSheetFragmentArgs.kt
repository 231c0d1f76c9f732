/*
 * Rebuilds a bottom sheet's two navigation arguments, a saved card and a pass-through source, from
 * either a Bundle or a SavedStateHandle. Both factories apply the same rules. A missing or null
 * creditCard is an error, while a missing source falls back to TOPUP_V2. Either factory also
 * throws if the declared type is neither Parcelable nor Serializable.
 */
package com.alsaria.zap.payments.topup.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.passthrough.PassThroughSource
import java.io.Serializable

/**
 * Both properties are non-null, so each factory must reject or default a missing value before it
 * constructs this class.
 */
data class RevalidateCardBottomSheetFragmentArgs(
    val creditCard: PaymentMethod,
    val source: PassThroughSource,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        @SuppressLint("BundleDeserialization")
        fun fromBundle(bundle: Bundle): RevalidateCardBottomSheetFragmentArgs {
            // This must run before any get call, so that the app's own Parcelable classes in the
            // bundle can be unmarshalled with this class loader.
            bundle.classLoader = RevalidateCardBottomSheetFragmentArgs::class.java.classLoader
            val __creditCard: PaymentMethod?
            if (bundle.containsKey("creditCard")) {
                // The type check runs only when the key is present, so a non-Parcelable,
                // non-Serializable type is reported only for bundles that carry the argument.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)
                ) {
                    // The nullable cast lets a stored null reach the check below, while a value of
                    // another type fails here with a ClassCastException.
                    __creditCard = bundle.get("creditCard") as PaymentMethod?
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here. A missing key takes the
                // other branch.
                if (__creditCard == null) {
                    throw IllegalArgumentException("Argument \"creditCard\" is marked as non-null but was passed a null value.")
                }
            } else {
                // creditCard has no fallback, so a caller must always put it in the bundle.
                throw IllegalArgumentException("Required argument \"creditCard\" is missing and does not have an android:defaultValue")
            }
            val __source: PassThroughSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(PassThroughSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(PassThroughSource::class.java)
                ) {
                    __source = bundle.get("source") as PassThroughSource?
                } else {
                    throw UnsupportedOperationException(
                        PassThroughSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // An explicit null for source is rejected even though an absent source is allowed.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, a bundle holding only creditCard yields source = TOPUP_V2, but one
                // with source mapped to null throws above.
                __source = PassThroughSource.TOPUP_V2
            }
            return RevalidateCardBottomSheetFragmentArgs(
                __creditCard,
                __source,
            )
        }

        /**
         * This mirrors fromBundle for a SavedStateHandle, with the same required and defaulted
         * arguments. It needs no class loader step.
         */
        @Suppress("UNCHECKED_CAST")
        @SuppressLint("BundleDeserialization")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RevalidateCardBottomSheetFragmentArgs {
            val __creditCard: PaymentMethod?
            if (savedStateHandle.contains("creditCard")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)
                ) {
                    // The stored value is read with the type taken from the declared variable,
                    // PaymentMethod?.
                    __creditCard = savedStateHandle["creditCard"]
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__creditCard == null) {
                    throw IllegalArgumentException("Argument \"creditCard\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creditCard\" is missing and does not have an android:defaultValue")
            }
            val __source: PassThroughSource?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(PassThroughSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(PassThroughSource::class.java)
                ) {
                    __source = savedStateHandle["source"]
                } else {
                    throw UnsupportedOperationException(
                        PassThroughSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                // This is the same default as fromBundle, so both paths give equal args for equal
                // inputs.
                __source = PassThroughSource.TOPUP_V2
            }
            return RevalidateCardBottomSheetFragmentArgs(
                __creditCard,
                __source,
            )
        }
    }
}
