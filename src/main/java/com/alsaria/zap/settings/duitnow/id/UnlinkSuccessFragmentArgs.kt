/*
 * Rebuilds the one required mobileNumber argument for the unlink success screen from either a
 * Bundle or a SavedStateHandle. Both paths require the key to be present and its value to be
 * non-null, and throw IllegalArgumentException otherwise, so every instance they return holds a
 * real string.
 */
package com.alsaria.zap.settings.duitnow.id

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UnlinkSuccessFragmentArgs(
    val mobileNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlinkSuccessFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(UnlinkSuccessFragmentArgs::class.java.classLoader)
            val __mobileNumber : String?
            if (bundle.containsKey("mobileNumber")) {
                __mobileNumber = bundle.getString("mobileNumber")
                // A key stored with a null value still passes containsKey, so null is checked
                // apart from absence.
                if (__mobileNumber == null) {
                    throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            return UnlinkSuccessFragmentArgs(__mobileNumber)
        }

        /**
         * Keeps the same rules as fromBundle but reads from a SavedStateHandle, with no class
         * loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UnlinkSuccessFragmentArgs {
            val __mobileNumber : String?
            if (savedStateHandle.contains("mobileNumber")) {
                __mobileNumber = savedStateHandle["mobileNumber"]
                if (__mobileNumber == null) {
                    throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            return UnlinkSuccessFragmentArgs(__mobileNumber)
        }
    }
}
