/*
 * Reconstructs the routing screen's four optional arguments, two nullable strings and two booleans
 * that default to false, from either a navigation Bundle or a SavedStateHandle. Both readers check
 * each key's presence first and fall back to the same defaults. They differ on null booleans: a
 * Bundle cannot hold one for getBoolean to return, while the SavedStateHandle reader rejects it.
 */
package com.alsaria.zap.fuel.purchase

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FuelPurchaseRouteFragmentArgs(
  public val stationId: String? = null,
  public val orderId: String? = null,
  public val isErrorAfterDismiss: Boolean = false,
  public val isOneTapFuel: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FuelPurchaseRouteFragmentArgs {
      // Set before any read so Bundle contents are unparcelled with this app's class loader.
      bundle.setClassLoader(FuelPurchaseRouteFragmentArgs::class.java.classLoader)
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
      // A present key holding a non-boolean value reads as false, since Bundle.getBoolean falls
      // back to its default on a type mismatch.
      val __isErrorAfterDismiss : Boolean
      if (bundle.containsKey("isErrorAfterDismiss")) {
        __isErrorAfterDismiss = bundle.getBoolean("isErrorAfterDismiss")
      } else {
        __isErrorAfterDismiss = false
      }
      val __isOneTapFuel : Boolean
      if (bundle.containsKey("isOneTapFuel")) {
        __isOneTapFuel = bundle.getBoolean("isOneTapFuel")
      } else {
        __isOneTapFuel = false
      }
      return FuelPurchaseRouteFragmentArgs(__stationId, __orderId, __isErrorAfterDismiss,
          __isOneTapFuel)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FuelPurchaseRouteFragmentArgs {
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
      // Declared nullable because a SavedStateHandle can hold an explicit null under a key that is
      // present.
      val __isErrorAfterDismiss : Boolean?
      if (savedStateHandle.contains("isErrorAfterDismiss")) {
        __isErrorAfterDismiss = savedStateHandle["isErrorAfterDismiss"]
        // A key that is present with a null value is rejected. For example, a handle mapping
        // isErrorAfterDismiss to null throws here, whereas a missing key yields false.
        if (__isErrorAfterDismiss == null) {
          throw IllegalArgumentException("Argument \"isErrorAfterDismiss\" of type boolean does not support null values")
        }
      } else {
        __isErrorAfterDismiss = false
      }
      val __isOneTapFuel : Boolean?
      if (savedStateHandle.contains("isOneTapFuel")) {
        __isOneTapFuel = savedStateHandle["isOneTapFuel"]
        if (__isOneTapFuel == null) {
          throw IllegalArgumentException("Argument \"isOneTapFuel\" of type boolean does not support null values")
        }
      } else {
        __isOneTapFuel = false
      }
      return FuelPurchaseRouteFragmentArgs(__stationId, __orderId, __isErrorAfterDismiss,
          __isOneTapFuel)
    }
  }
}
