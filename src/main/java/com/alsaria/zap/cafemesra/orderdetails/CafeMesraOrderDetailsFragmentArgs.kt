/*
 * Rebuilds the order-details screen's two navigation arguments from either a Bundle or a
 * SavedStateHandle. Both factories require "orderDetails" to be present and non-null, throwing
 * IllegalArgumentException otherwise. Both default "isFromDeeplink" to false when its key is
 * absent.
 */
package com.alsaria.zap.cafemesra.orderdetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CafeMesraOrderDetailsFragmentArgs(
  val orderDetails: String,
  val isFromDeeplink: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CafeMesraOrderDetailsFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = CafeMesraOrderDetailsFragmentArgs::class.java.classLoader
      val __orderDetails : String?
      if (bundle.containsKey("orderDetails")) {
        __orderDetails = bundle.getString("orderDetails")
        if (__orderDetails == null) {
          throw IllegalArgumentException("Argument \"orderDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderDetails\" is missing and does not have an android:defaultValue")
      }
      val __isFromDeeplink : Boolean
      if (bundle.containsKey("isFromDeeplink")) {
        // getBoolean returns a primitive, so no null check is needed here, unlike the
        // SavedStateHandle path.
        __isFromDeeplink = bundle.getBoolean("isFromDeeplink")
      } else {
        __isFromDeeplink = false
      }
      return CafeMesraOrderDetailsFragmentArgs(__orderDetails, __isFromDeeplink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CafeMesraOrderDetailsFragmentArgs {
      val __orderDetails : String?
      if (savedStateHandle.contains("orderDetails")) {
        __orderDetails = savedStateHandle["orderDetails"]
        if (__orderDetails == null) {
          throw IllegalArgumentException("Argument \"orderDetails\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderDetails\" is missing and does not have an android:defaultValue")
      }
      val __isFromDeeplink : Boolean?
      if (savedStateHandle.contains("isFromDeeplink")) {
        __isFromDeeplink = savedStateHandle["isFromDeeplink"]
        // Here a key that is present but holds null throws instead of defaulting. Only a missing
        // key yields false.
        if (__isFromDeeplink == null) {
          throw IllegalArgumentException("Argument \"isFromDeeplink\" of type boolean does not support null values")
        }
      } else {
        __isFromDeeplink = false
      }
      return CafeMesraOrderDetailsFragmentArgs(__orderDetails, __isFromDeeplink)
    }
  }
}
