/*
 * Holds the three optional navigation arguments of the fuel purchase flow screen and rebuilds them
 * from either a Bundle or a SavedStateHandle. Both factories read each key on its own and use its
 * default when the key is absent: null for the two ids and false for the flag.
 */
package com.alsaria.zap.fuel.purchase

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FuelPurchaseFlowFragmentArgs(
    public val stationId: String? = null,
    public val orderId: String? = null,
    public val isErrorAfterDismiss: Boolean = false,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FuelPurchaseFlowFragmentArgs {
            // The class loader is set on the bundle before any key is read, so its contents are
            // unpacked with this class's loader.
            bundle.classLoader = FuelPurchaseFlowFragmentArgs::class.java.classLoader
            val __stationId : String?
            if (bundle.containsKey("stationId")) {
                __stationId = bundle.getString("stationId")
            } else {
                __stationId = null
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
            } else {
                __orderId = null
            }
            val __isErrorAfterDismiss : Boolean
            if (bundle.containsKey("isErrorAfterDismiss")) {
                // getBoolean returns false when the stored value is not a Boolean, so a mistyped
                // entry reads the same as an absent one.
                __isErrorAfterDismiss = bundle.getBoolean("isErrorAfterDismiss")
            } else {
                __isErrorAfterDismiss = false
            }
            return FuelPurchaseFlowFragmentArgs(__stationId, __orderId, __isErrorAfterDismiss)
        }

        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FuelPurchaseFlowFragmentArgs {
            val __stationId : String?
            if (savedStateHandle.contains("stationId")) {
                __stationId = savedStateHandle["stationId"]
            } else {
                __stationId = null
            }
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
            } else {
                __orderId = null
            }
            val __isErrorAfterDismiss : Boolean?
            if (savedStateHandle.contains("isErrorAfterDismiss")) {
                __isErrorAfterDismiss = savedStateHandle["isErrorAfterDismiss"]
                // Unlike the Bundle path, a key that is present but holds null is rejected here
                // rather than turned into false.
                if (__isErrorAfterDismiss == null) {
                    throw IllegalArgumentException("Argument \"isErrorAfterDismiss\" of type boolean does not support null values")
                }
            } else {
                __isErrorAfterDismiss = false
            }
            return FuelPurchaseFlowFragmentArgs(__stationId, __orderId, __isErrorAfterDismiss)
        }
    }
}
