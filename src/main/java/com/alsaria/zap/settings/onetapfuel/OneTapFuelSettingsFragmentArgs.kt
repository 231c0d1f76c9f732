/*
 * Holds two boolean arguments and rebuilds them from either a Bundle or a SavedStateHandle. Each
 * factory reads its keys independently, so a caller may supply neither flag, one flag or both. A
 * key that is absent falls back to false. The SavedStateHandle path rejects a key that is present
 * but holds null, while the Bundle path takes whatever getBoolean returns.
 */
package com.alsaria.zap.settings.onetapfuel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OneTapFuelSettingsFragmentArgs(
    val isFromPumpSelection: Boolean = false,
    val isOneTapAutoEnable: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OneTapFuelSettingsFragmentArgs {
            // Sets the loader before any key is read, so the bundle's contents are unpacked with
            // this class's loader.
            bundle.classLoader = OneTapFuelSettingsFragmentArgs::class.java.classLoader
            val __isFromPumpSelection : Boolean
            if (bundle.containsKey("isFromPumpSelection")) {
                __isFromPumpSelection = bundle.getBoolean("isFromPumpSelection")
            } else {
                // An absent key gives false, matching the constructor default, so
                // fromBundle(Bundle()) equals OneTapFuelSettingsFragmentArgs().
                __isFromPumpSelection = false
            }
            val __isOneTapAutoEnable : Boolean
            if (bundle.containsKey("isOneTapAutoEnable")) {
                __isOneTapAutoEnable = bundle.getBoolean("isOneTapAutoEnable")
            } else {
                __isOneTapAutoEnable = false
            }
            return OneTapFuelSettingsFragmentArgs(__isFromPumpSelection, __isOneTapAutoEnable)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OneTapFuelSettingsFragmentArgs {
            val __isFromPumpSelection : Boolean?
            if (savedStateHandle.contains("isFromPumpSelection")) {
                __isFromPumpSelection = savedStateHandle["isFromPumpSelection"]
                // A stored null is an error, not a fallback to false; only a missing key defaults.
                if (__isFromPumpSelection == null) {
                    throw IllegalArgumentException("Argument \"isFromPumpSelection\" of type boolean does not support null values")
                }
            } else {
                __isFromPumpSelection = false
            }
            val __isOneTapAutoEnable : Boolean?
            if (savedStateHandle.contains("isOneTapAutoEnable")) {
                __isOneTapAutoEnable = savedStateHandle["isOneTapAutoEnable"]
                if (__isOneTapAutoEnable == null) {
                    throw IllegalArgumentException("Argument \"isOneTapAutoEnable\" of type boolean does not support null values")
                }
            } else {
                __isOneTapAutoEnable = false
            }
            return OneTapFuelSettingsFragmentArgs(__isFromPumpSelection, __isOneTapAutoEnable)
        }
    }
}
