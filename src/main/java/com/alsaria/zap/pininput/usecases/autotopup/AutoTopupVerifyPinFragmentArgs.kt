/*
 * Holds the three navigation arguments for the auto top-up PIN check screen and rebuilds them from
 * either a Bundle or a SavedStateHandle. Both factories read the same keys in the same order.
 * autoTopupInput and isAutoTopupActivated are required, and a missing key throws
 * IllegalArgumentException. isUpdate falls back to false. Only the SavedStateHandle path can see,
 * and reject, a stored null Boolean.
 */
package com.alsaria.zap.pininput.usecases.autotopup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.payments.AutoTopUpInput
import java.io.Serializable

data class AutoTopupVerifyPinFragmentArgs(
    val autoTopupInput: AutoTopUpInput,

    val isAutoTopupActivated: Boolean,

    val isUpdate: Boolean,
) : NavArgs {

    companion object {
        @Suppress("DEPRECATION", "FunctionName")
        @JvmStatic

        fun fromBundle(bundle: Bundle): AutoTopupVerifyPinFragmentArgs {
            // The class loader is set before any read so that a parcelled AutoTopUpInput is
            // resolved through this app's class loader rather than the Bundle's default one.
            bundle.classLoader = AutoTopupVerifyPinFragmentArgs::class.java.classLoader
            val __autoTopUpInput : AutoTopUpInput?
            if (bundle.containsKey("autoTopupInput")) {
                // The test is on the declared type, not on the stored value, so it gives the same
                // answer on every call. It rejects only a type that is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(AutoTopUpInput::class.java) || Serializable::class.java.isAssignableFrom(AutoTopUpInput::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below instead of failing inside the cast.
                    __autoTopUpInput = bundle.get("autoTopupInput") as AutoTopUpInput?
                } else {
                    throw UnsupportedOperationException(AutoTopUpInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__autoTopUpInput == null) {
                    throw IllegalArgumentException("Argument \"autoTopupInput\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"autoTopupInput\" is missing and does not have an android:defaultValue")
            }
            val __isAutoTopupActivated : Boolean
            if (bundle.containsKey("isAutoTopupActivated")) {
                // The containsKey guard matters because getBoolean quietly returns false for an
                // absent key, which would hide a missing required argument.
                __isAutoTopupActivated = bundle.getBoolean("isAutoTopupActivated")
            } else {
                throw IllegalArgumentException("Required argument \"isAutoTopupActivated\" is missing and does not have an android:defaultValue")
            }
            val __isUpdate : Boolean
            if (bundle.containsKey("isUpdate")) {
                __isUpdate = bundle.getBoolean("isUpdate")
            } else {
                // A bundle holding only the two required keys builds args with isUpdate = false.
                __isUpdate = false
            }
            return AutoTopupVerifyPinFragmentArgs(__autoTopUpInput, __isAutoTopupActivated, __isUpdate)
        }

        @Suppress("FunctionName")

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AutoTopupVerifyPinFragmentArgs {
            val __autoTopUpInput : AutoTopUpInput?
            if (savedStateHandle.contains("autoTopupInput")) {
                if (Parcelable::class.java.isAssignableFrom(AutoTopUpInput::class.java) || Serializable::class.java.isAssignableFrom(AutoTopUpInput::class.java)) {
                    // Reading by key into a nullable AutoTopUpInput lets a present-but-null entry
                    // fall through to the null check rather than being treated as missing.
                    __autoTopUpInput = savedStateHandle.get<AutoTopUpInput?>("autoTopupInput")
                } else {
                    throw UnsupportedOperationException(AutoTopUpInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__autoTopUpInput == null) {
                    throw IllegalArgumentException("Argument \"autoTopupInput\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"autoTopupInput\" is missing and does not have an android:defaultValue")
            }
            val __isAutoTopupActivated : Boolean?
            if (savedStateHandle.contains("isAutoTopupActivated")) {
                // Unlike Bundle.getBoolean, the handle can hold a null Boolean under an existing
                // key, so null is rejected explicitly.
                __isAutoTopupActivated = savedStateHandle["isAutoTopupActivated"]
                if (__isAutoTopupActivated == null) {
                    throw IllegalArgumentException("Argument \"isAutoTopupActivated\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isAutoTopupActivated\" is missing and does not have an android:defaultValue")
            }
            val __isUpdate : Boolean?
            if (savedStateHandle.contains("isUpdate")) {
                __isUpdate = savedStateHandle["isUpdate"]
                if (__isUpdate == null) {
                    throw IllegalArgumentException("Argument \"isUpdate\" of type boolean does not support null values")
                }
            } else {
                // This is the same default as fromBundle, so both sources give equal args for
                // equal inputs.
                __isUpdate = false
            }
            return AutoTopupVerifyPinFragmentArgs(__autoTopUpInput, __isAutoTopupActivated, __isUpdate)
        }
    }
}
