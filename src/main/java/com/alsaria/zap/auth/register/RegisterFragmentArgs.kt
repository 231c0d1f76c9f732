/*
 * Rebuilds the register screen's navigation argument from a Bundle or a SavedStateHandle, both
 * under the key "registerPayload". Each path checks three things in turn: that the key exists,
 * that RegisterPayload is Parcelable or Serializable, and that the stored value is non-null. Any
 * failed check throws, so a returned RegisterFragmentArgs always holds a payload.
 */
package com.alsaria.zap.auth.register

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class RegisterFragmentArgs(
    val registerPayload: RegisterPayload,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            // The bundle's class loader is set to the app's own loader before reading, so the
            // Parcelable RegisterPayload can be unmarshalled.
            bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
            val registerPayload: RegisterPayload?
            if (bundle.containsKey("registerPayload")) {
                // RegisterPayload is a @Parcelize Parcelable, so this check passes for it and the
                // UnsupportedOperationException branch is not taken.
                if (Parcelable::class.java.isAssignableFrom(RegisterPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegisterPayload::class.java)
                ) {
                    // The value is cast to RegisterPayload?, so a value of another type under this
                    // key throws ClassCastException.
                    registerPayload = bundle.get("registerPayload") as RegisterPayload?
                } else {
                    throw UnsupportedOperationException(
                        RegisterPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A present key holding null is rejected here rather than returned.
                if (registerPayload == null) {
                    throw IllegalArgumentException("Argument \"registerPayload\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because the argument has no default value.
                throw IllegalArgumentException("Required argument \"registerPayload\" is missing and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(registerPayload)
        }

        /**
         * Performs the same checks as fromBundle but reads from the SavedStateHandle and sets no
         * class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterFragmentArgs {
            val registerPayload: RegisterPayload?
            if (savedStateHandle.contains("registerPayload")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegisterPayload::class.java)
                ) {
                    // The type of the stored value is taken from the declared RegisterPayload?
                    // variable.
                    registerPayload = savedStateHandle["registerPayload"]
                } else {
                    throw UnsupportedOperationException(
                        RegisterPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (registerPayload == null) {
                    throw IllegalArgumentException("Argument \"registerPayload\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registerPayload\" is missing and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(registerPayload)
        }
    }
}
