/*
 * Holds the single navigation argument of the parking setup page, a flag that defaults to false
 * when absent. The flag can be read from a Bundle or from a SavedStateHandle, and a missing key
 * gives false in both cases.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ParkingSetupPageFragmentArgs(
  val isFromDeeplink: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParkingSetupPageFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(ParkingSetupPageFragmentArgs::class.java.classLoader)
      val __isFromDeeplink : Boolean
      if (bundle.containsKey("isFromDeeplink")) {
        __isFromDeeplink = bundle.getBoolean("isFromDeeplink")
      } else {
        __isFromDeeplink = false
      }
      return ParkingSetupPageFragmentArgs(__isFromDeeplink)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingSetupPageFragmentArgs {
      val __isFromDeeplink : Boolean?
      if (savedStateHandle.contains("isFromDeeplink")) {
        __isFromDeeplink = savedStateHandle["isFromDeeplink"]
        // The key is present but holds null, which a non-null Boolean cannot accept.
        if (__isFromDeeplink == null) {
          throw IllegalArgumentException("Argument \"isFromDeeplink\" of type boolean does not support null values")
        }
      } else {
        __isFromDeeplink = false
      }
      return ParkingSetupPageFragmentArgs(__isFromDeeplink)
    }
  }
}
