/*
 * Rebuilds the PIN entry screen's arguments from either a Bundle or a SavedStateHandle. It reads
 * the keys in a fixed order and stops at the first required key that is absent or null. Both
 * companion factories apply the same rule to each key: title and description are mandatory, the
 * two messages and pinInputArgument fall back to null, and the fingerprint flag falls back to
 * true. Those fallbacks match the constructor defaults, so building the class directly gives the
 * same values as leaving an optional key out.
 */
package com.alsaria.zap.pininput.usecases.enterpin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.pininput.PinInputArgument
import java.io.Serializable

/**
 * Implements NavArgs so navigation can hand this object to its destination. Equality and copy come
 * from the data class and compare all six fields.
 */
data class EnterPinFragmentArgs(
    val title: String,
    val description: String,
    val errorMessage: String? = null,
    val screenHasFingerprintButtonInKeypad: Boolean = true,
    val pinInputArgument: PinInputArgument? = null,
    val successMessage: String? = null
) : NavArgs {
    companion object {
        @Suppress("unchecked_cast")
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPinFragmentArgs {
            // The class loader is set before any read so that a Parcelable stored under
            // pinInputArgument can be unmarshalled with this app's classes.
            bundle.classLoader = EnterPinFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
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
            val __errorMessage : String?
            if (bundle.containsKey("errorMessage")) {
                __errorMessage = bundle.getString("errorMessage")
            } else {
                __errorMessage = null
            }
            val __screenHasFingerprintButtonInKeypad : Boolean
            // The default true applies only when the key is absent; a present key yields its
            // stored boolean. For example, a bundle holding only title "A" and description "B"
            // produces ("A", "B", null, true, null, null).
            if (bundle.containsKey("screenHasFingerprintButtonInKeypad")) {
                __screenHasFingerprintButtonInKeypad = bundle.getBoolean("screenHasFingerprintButtonInKeypad")
            } else {
                __screenHasFingerprintButtonInKeypad = true
            }
            val __pinInputArgument : PinInputArgument?
            if (bundle.containsKey("pinInputArgument")) {
                // This check tests the declared type, not the stored value, so it gives the same
                // answer on every call whatever the bundle holds. When it passes, the stored
                // object is cast, and a value of another type throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PinInputArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(PinInputArgument::class.java)) {
                    __pinInputArgument = bundle.get("pinInputArgument") as PinInputArgument?
                } else {
                    throw UnsupportedOperationException(PinInputArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pinInputArgument = null
            }
            val __successMessage : String?
            if (bundle.containsKey("successMessage")) {
                __successMessage = bundle.getString("successMessage")
            } else {
                __successMessage = null
            }
            return EnterPinFragmentArgs(__title, __description, __errorMessage, __screenHasFingerprintButtonInKeypad, __pinInputArgument, __successMessage)
        }

        @Suppress("unchecked_cast")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterPinFragmentArgs {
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
            val __errorMessage : String?
            if (savedStateHandle.contains("errorMessage")) {
                __errorMessage = savedStateHandle["errorMessage"]
            } else {
                __errorMessage = null
            }
            // Declared nullable, unlike the Bundle path, so that an explicit null stored in the
            // handle can be rejected. An absent key still gives true.
            val __screenHasFingerprintButtonInKeypad : Boolean?
            if (savedStateHandle.contains("screenHasFingerprintButtonInKeypad")) {
                __screenHasFingerprintButtonInKeypad = savedStateHandle["screenHasFingerprintButtonInKeypad"]
                if (__screenHasFingerprintButtonInKeypad == null) {
                    throw IllegalArgumentException("Argument \"screenHasFingerprintButtonInKeypad\" of type boolean does not support null values")
                }
            } else {
                __screenHasFingerprintButtonInKeypad = true
            }
            val __pinInputArgument : PinInputArgument?
            if (savedStateHandle.contains("pinInputArgument")) {
                if (Parcelable::class.java.isAssignableFrom(PinInputArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(PinInputArgument::class.java)) {
                    // The value comes from the handle without an explicit cast; its type is taken
                    // from the declared variable.
                    __pinInputArgument = savedStateHandle["pinInputArgument"]
                } else {
                    throw UnsupportedOperationException(PinInputArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pinInputArgument = null
            }
            val __successMessage : String?
            if (savedStateHandle.contains("successMessage")) {
                __successMessage = savedStateHandle["successMessage"]
            } else {
                __successMessage = null
            }
            return EnterPinFragmentArgs(__title, __description, __errorMessage, __screenHasFingerprintButtonInKeypad, __pinInputArgument, __successMessage)
        }
    }
}
