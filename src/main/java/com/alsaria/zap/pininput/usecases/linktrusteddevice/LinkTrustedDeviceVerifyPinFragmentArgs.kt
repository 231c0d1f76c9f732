/*
 * Reads the PIN screen's navigation arguments for linking a trusted device, from either a Bundle
 * or a SavedStateHandle, into one immutable value. Both factories check the keys in the same
 * order: title, description, isLink, mfaSource, then showFingerprint. Each throws on the first
 * required key that is absent or holds an illegal null. The first four keys must be present. Only
 * showFingerprint may be omitted, and it then falls back to true, so both sources give the same
 * result for the same input.
 */
package com.alsaria.zap.pininput.usecases.linktrusteddevice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.home.MfaSource
import java.io.Serializable

/**
 * title and description are non-null, and mfaSource is the only argument that can hold null.
 */
data class LinkTrustedDeviceVerifyPinFragmentArgs(
    val title: String,
    val description: String,
    val isLink: Boolean,
    val mfaSource: MfaSource?,
    val showFingerprint: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkTrustedDeviceVerifyPinFragmentArgs {
            // Bundle uses its class loader when it unparcels a stored Parcelable, so this loader
            // must be set before the MfaSource value is read.
            bundle.classLoader = LinkTrustedDeviceVerifyPinFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A key that is present but stores null is rejected the same way as a missing key.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __isLink : Boolean
            if (bundle.containsKey("isLink")) {
                // containsKey has already passed, so the false default of getBoolean is reached
                // only if the stored value is not a Boolean.
                __isLink = bundle.getBoolean("isLink")
            } else {
                throw IllegalArgumentException("Required argument \"isLink\" is missing and does not have an android:defaultValue")
            }
            val __mfaSource : MfaSource?
            if (bundle.containsKey("mfaSource")) {
                // This is a runtime type check on MfaSource, not on the stored value. An enum
                // passes because every Kotlin enum is Serializable. A stored value of another type
                // fails the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(MfaSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(MfaSource::class.java)) {
                    __mfaSource = bundle.get("mfaSource") as MfaSource?
                } else {
                    throw UnsupportedOperationException(MfaSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key is required even though the type is nullable: an explicit null gives a
                // null mfaSource, but an absent key throws.
                throw IllegalArgumentException("Required argument \"mfaSource\" is missing and does not have an android:defaultValue")
            }
            val __showFingerprint : Boolean
            if (bundle.containsKey("showFingerprint")) {
                __showFingerprint = bundle.getBoolean("showFingerprint")
            } else {
                // For example, a bundle with no showFingerprint key gives showFingerprint = true.
                __showFingerprint = true
            }
            return LinkTrustedDeviceVerifyPinFragmentArgs(__title, __description, __isLink, __mfaSource,
                    __showFingerprint)
        }

        /**
         * Unlike the Bundle path, booleans are read as nullable here, so a stored null is detected
         * and rejected instead of turning into false.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LinkTrustedDeviceVerifyPinFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"]
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __isLink : Boolean?
            if (savedStateHandle.contains("isLink")) {
                __isLink = savedStateHandle["isLink"]
                if (__isLink == null) {
                    throw IllegalArgumentException("Argument \"isLink\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isLink\" is missing and does not have an android:defaultValue")
            }
            val __mfaSource : MfaSource?
            if (savedStateHandle.contains("mfaSource")) {
                if (Parcelable::class.java.isAssignableFrom(MfaSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(MfaSource::class.java)) {
                    __mfaSource = savedStateHandle["mfaSource"]
                } else {
                    throw UnsupportedOperationException(MfaSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mfaSource\" is missing and does not have an android:defaultValue")
            }
            val __showFingerprint : Boolean?
            if (savedStateHandle.contains("showFingerprint")) {
                __showFingerprint = savedStateHandle["showFingerprint"]
                if (__showFingerprint == null) {
                    throw IllegalArgumentException("Argument \"showFingerprint\" of type boolean does not support null values")
                }
            } else {
                // This default matches the Bundle path, so a restored screen behaves the same as a
                // freshly navigated one.
                __showFingerprint = true
            }
            return LinkTrustedDeviceVerifyPinFragmentArgs(__title, __description, __isLink, __mfaSource,
                    __showFingerprint)
        }
    }
}
