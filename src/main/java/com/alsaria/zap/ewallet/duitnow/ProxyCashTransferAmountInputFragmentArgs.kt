/*
 * Reads the single required navigation argument shouldTrackMfaCompleteEvent from either a Bundle
 * or a SavedStateHandle. Both paths require the key to be present and throw
 * IllegalArgumentException when it is missing, so a default of false is never assumed.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProxyCashTransferAmountInputFragmentArgs(
    val shouldTrackMfaCompleteEvent: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProxyCashTransferAmountInputFragmentArgs {
            bundle.classLoader = ProxyCashTransferAmountInputFragmentArgs::class.java.classLoader
            val __shouldTrackMfaCompleteEvent: Boolean
            // The presence check is needed because Bundle.getBoolean returns false for an absent
            // key, which would make a missing argument look like an explicit false.
            if (bundle.containsKey("shouldTrackMfaCompleteEvent")) {
                __shouldTrackMfaCompleteEvent = bundle.getBoolean("shouldTrackMfaCompleteEvent")
            } else {
                throw IllegalArgumentException("Required argument \"shouldTrackMfaCompleteEvent\" is missing and does not have an android:defaultValue")
            }
            return ProxyCashTransferAmountInputFragmentArgs(__shouldTrackMfaCompleteEvent)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProxyCashTransferAmountInputFragmentArgs {
            val __shouldTrackMfaCompleteEvent: Boolean?
            if (savedStateHandle.contains("shouldTrackMfaCompleteEvent")) {
                __shouldTrackMfaCompleteEvent = savedStateHandle["shouldTrackMfaCompleteEvent"]
                // A key that exists but maps to null is rejected here; after this check the value
                // is smart-cast to Boolean for the constructor.
                if (__shouldTrackMfaCompleteEvent == null) {
                    throw IllegalArgumentException("Argument \"shouldTrackMfaCompleteEvent\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shouldTrackMfaCompleteEvent\" is missing and does not have an android:defaultValue")
            }
            return ProxyCashTransferAmountInputFragmentArgs(__shouldTrackMfaCompleteEvent)
        }
    }
}
