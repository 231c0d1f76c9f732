/*
 * Rebuilds the purchase screen's single optional orderId argument from either a navigation
 * argument Bundle or a SavedStateHandle, so both entry points yield the same
 * FuelPurchaseFragmentArgs value.
 */
package com.alsaria.zap.fuel.purchase

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FuelPurchaseFragmentArgs(
  public val orderId: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FuelPurchaseFragmentArgs {
      // Set before any read so values inside the Bundle are unparcelled with this app's class
      // loader.
      bundle.setClassLoader(FuelPurchaseFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
      } else {
        __orderId = null
      }
      return FuelPurchaseFragmentArgs(__orderId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FuelPurchaseFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
      } else {
        __orderId = null
      }
      return FuelPurchaseFragmentArgs(__orderId)
    }
  }
}
