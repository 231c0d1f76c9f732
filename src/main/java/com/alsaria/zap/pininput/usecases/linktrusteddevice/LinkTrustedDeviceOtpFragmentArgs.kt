/*
 * Rebuilds the linking-OTP screen's four arguments from a Bundle or a SavedStateHandle into one
 * value object. Both factory methods read the keys "otpType", "otpTypeInfo", "mfaSource" and "pin"
 * in that order and throw at the first problem, so a caller gets either a full object or an
 * exception. Every key must be present, and the three strings must also be non-null, while
 * mfaSource may hold null. The two methods share no state.
 */
package com.alsaria.zap.pininput.usecases.linktrusteddevice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.home.MfaSource
import java.io.Serializable

/**
 * Only mfaSource may be null, and only when its key is present with a null value, never when the
 * key is absent.
 */
data class LinkTrustedDeviceOtpFragmentArgs(
    val otpType: String,
    val otpTypeInfo: String,
    val mfaSource: MfaSource?,
    val pin: String,
) : NavArgs {

    companion object {
        /**
         * Lets Java callers use fromBundle as a static method; fromSavedStateHandle lacks this
         * annotation.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkTrustedDeviceOtpFragmentArgs {
            // Set before any read so that app-defined Parcelable or Serializable values such as
            // MfaSource can be unmarshalled.
            bundle.classLoader = LinkTrustedDeviceOtpFragmentArgs::class.java.classLoader
            // A null value and a missing key fail with different messages: a bundle mapping
            // "otpType" to null throws "marked as non-null", while one without the key throws
            // "Required argument".
            val otpType: String?
            if (bundle.containsKey("otpType")) {
                otpType = bundle.getString("otpType")
                if (otpType == null) {
                    throw IllegalArgumentException("Argument \"otpType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpType\" is missing and does not have an android:defaultValue")
            }
            val otpTypeInfo: String?
            if (bundle.containsKey("otpTypeInfo")) {
                otpTypeInfo = bundle.getString("otpTypeInfo")
                if (otpTypeInfo == null) {
                    throw IllegalArgumentException("Argument \"otpTypeInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpTypeInfo\" is missing and does not have an android:defaultValue")
            }
            val mfaSource: MfaSource?
            if (bundle.containsKey("mfaSource")) {
                // This tests the declared type, not the stored value; Java enums are Serializable,
                // so an enum MfaSource also passes. A type that was neither would make every call
                // throw UnsupportedOperationException even with the key present.
                if (Parcelable::class.java.isAssignableFrom(MfaSource::class.java) || Serializable::class.java.isAssignableFrom(
                        MfaSource::class.java
                    )
                ) {
                    // A null stored value gives a null mfaSource rather than an error, while a
                    // value of another type makes the cast throw ClassCastException.
                    mfaSource = bundle.get("mfaSource") as MfaSource?
                } else {
                    throw UnsupportedOperationException(MfaSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mfaSource\" is missing and does not have an android:defaultValue")
            }
            val pin: String?
            if (bundle.containsKey("pin")) {
                pin = bundle.getString("pin")
                if (pin == null) {
                    throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }
            return LinkTrustedDeviceOtpFragmentArgs(
                otpType = otpType,
                otpTypeInfo = otpTypeInfo,
                mfaSource = mfaSource,
                pin = pin
            )
        }

        /**
         * Uses the same keys, order and exceptions as fromBundle, but reads from a
         * SavedStateHandle and sets no class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LinkTrustedDeviceOtpFragmentArgs {
            val otpType: String?
            if (savedStateHandle.contains("otpType")) {
                otpType = savedStateHandle["otpType"]
                if (otpType == null) {
                    throw IllegalArgumentException("Argument \"otpType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpType\" is missing and does not have an android:defaultValue")
            }
            val otpTypeInfo: String?
            if (savedStateHandle.contains("otpTypeInfo")) {
                otpTypeInfo = savedStateHandle["otpTypeInfo"]
                if (otpTypeInfo == null) {
                    throw IllegalArgumentException("Argument \"otpTypeInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpTypeInfo\" is missing and does not have an android:defaultValue")
            }
            val mfaSource: MfaSource?
            if (savedStateHandle.contains("mfaSource")) {
                if (Parcelable::class.java.isAssignableFrom(MfaSource::class.java) || Serializable::class.java.isAssignableFrom(
                        MfaSource::class.java
                    )
                ) {
                    // The value comes through the handle's generic get with no explicit cast, and
                    // a stored null is accepted as in the Bundle path.
                    mfaSource = savedStateHandle["mfaSource"]
                } else {
                    throw UnsupportedOperationException(MfaSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mfaSource\" is missing and does not have an android:defaultValue")
            }
            val pin: String?
            if (savedStateHandle.contains("pin")) {
                pin = savedStateHandle["pin"]
                if (pin == null) {
                    throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all four checks have passed.
            return LinkTrustedDeviceOtpFragmentArgs(
                otpType = otpType,
                otpTypeInfo = otpTypeInfo,
                mfaSource = mfaSource,
                pin = pin
            )
        }
    }
}
