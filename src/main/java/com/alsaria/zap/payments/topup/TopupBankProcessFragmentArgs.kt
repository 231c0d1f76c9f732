/*
 * Holds the two required navigation arguments for the bank topup process screen and rebuilds them
 * from either a Bundle or a SavedStateHandle. Both factory methods take the same steps per key:
 * check that the key is present, check that the declared type is Parcelable or Serializable, read
 * the value, then reject null. Any failed step throws instead of returning a partly filled object,
 * so a returned instance always has both fields set.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class TopupBankProcessFragmentArgs(
    val source: TopupSource,
    val bankTopupDetails: BankTopupDetails
) : NavArgs {
    companion object {
        @JvmField
        val stableSize: Int = 8
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopupBankProcessFragmentArgs {
            // The bundle's class loader is set before any read so that custom Parcelable values
            // stored under these keys can be resolved when the bundle is unmarshalled.
            bundle.classLoader = TopupBankProcessFragmentArgs::class.java.classLoader
            val __source : TopupSource?
            if (bundle.containsKey("source")) {
                // The check looks at the declared class, not the stored value, so it gives the
                // same answer on every call; a type that is neither Parcelable nor Serializable
                // makes this throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) || Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // by the null check below; a stored value of another type would throw
                    // ClassCastException.
                    __source = bundle.get("source") as TopupSource?
                } else {
                    throw UnsupportedOperationException(TopupSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key holding null are separate failures, both
                // IllegalArgumentException, told apart only by their messages.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Same presence, type and null checks as for source; source is checked first, so if
            // both are missing, the source error is the one thrown.
            val __bankTopupDetails : BankTopupDetails?
            if (bundle.containsKey("bankTopupDetails")) {
                if (Parcelable::class.java.isAssignableFrom(BankTopupDetails::class.java) || Serializable::class.java.isAssignableFrom(BankTopupDetails::class.java)) {
                    __bankTopupDetails = bundle.get("bankTopupDetails") as BankTopupDetails?
                } else {
                    throw UnsupportedOperationException(BankTopupDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bankTopupDetails == null) {
                    throw IllegalArgumentException("Argument \"bankTopupDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankTopupDetails\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here because every path that left one null
            // has already thrown.
            return TopupBankProcessFragmentArgs(__source, __bankTopupDetails)
        }

        /**
         * Mirrors fromBundle step for step for a SavedStateHandle, but sets no class loader, and
         * its null-value messages lack the trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            TopupBankProcessFragmentArgs {
                val __source : TopupSource?
                if (savedStateHandle.contains("source")) {
                    if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
                        // The nullable type argument lets a stored null reach the explicit null
                        // check instead of failing inside get.
                        __source = savedStateHandle.get<TopupSource?>("source")
                    } else {
                        throw UnsupportedOperationException(TopupSource::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                }
                // Reached only after source has been read and found non-null, so a bad source is
                // always reported before any bankTopupDetails problem.
                val __bankTopupDetails : BankTopupDetails?
                if (savedStateHandle.contains("bankTopupDetails")) {
                    if (Parcelable::class.java.isAssignableFrom(BankTopupDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(BankTopupDetails::class.java)) {
                        __bankTopupDetails = savedStateHandle.get<BankTopupDetails?>("bankTopupDetails")
                    } else {
                        throw UnsupportedOperationException(BankTopupDetails::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (__bankTopupDetails == null) {
                        throw IllegalArgumentException("Argument \"bankTopupDetails\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"bankTopupDetails\" is missing and does not have an android:defaultValue")
                }
                return TopupBankProcessFragmentArgs(__source, __bankTopupDetails)
            }
    }}
