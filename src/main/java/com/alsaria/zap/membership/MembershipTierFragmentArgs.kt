/*
 * Rebuilds the single boolean navigation argument isFromLevelUp from either a Bundle or a
 * SavedStateHandle. Both readers fall back to false when the key is absent, matching the
 * constructor default.
 */
package com.alsaria.zap.membership

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MembershipTierFragmentArgs(
    val isFromLevelUp: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipTierFragmentArgs {
            bundle.classLoader = MembershipTierFragmentArgs::class.java.classLoader
            val __isFromLevelUp: Boolean
            // A missing key yields false rather than failing.
            if (bundle.containsKey("isFromLevelUp")) {
                __isFromLevelUp = bundle.getBoolean("isFromLevelUp")
            } else {
                __isFromLevelUp = false
            }
            return MembershipTierFragmentArgs(__isFromLevelUp)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MembershipTierFragmentArgs {
            val __isFromLevelUp : Boolean?
            if (savedStateHandle.contains("isFromLevelUp")) {
                __isFromLevelUp = savedStateHandle["isFromLevelUp"]
                // A key that is present but holds null is rejected instead of falling back to
                // false, so it differs from an absent key.
                if (__isFromLevelUp == null) {
                    throw IllegalArgumentException("Argument \"isFromLevelUp\" of type boolean does not support null values")
                }
            } else {
                __isFromLevelUp = false
            }
            return MembershipTierFragmentArgs(__isFromLevelUp)
        }
    }
}
