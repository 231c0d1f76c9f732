/*
 * Reads the payment success screen's two navigation arguments into one immutable value, from
 * either a Bundle or a SavedStateHandle. Both readers apply the same rules: sessionId must be
 * present and non-null, while responseParkingUserSession must be present as a key but may hold
 * null. Any breach throws IllegalArgumentException instead of returning a partial object.
 */
package com.alsaria.zap.parking.offstreet.paymentsuccess

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ParkingPaymentSuccessFragmentArgs(
  public val sessionId: String,
  public val responseParkingUserSession: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ParkingPaymentSuccessFragmentArgs {
      // Sets the class loader the Bundle uses to unparcel its contents, before any key is read.
      bundle.setClassLoader(ParkingPaymentSuccessFragmentArgs::class.java.classLoader)
      val __sessionId : String?
      if (bundle.containsKey("sessionId")) {
        __sessionId = bundle.getString("sessionId")
        if (__sessionId == null) {
          throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
      }
      val __responseParkingUserSession : String?
      if (bundle.containsKey("responseParkingUserSession")) {
        // A key that is present with a null value is accepted and passed through as null; only a
        // missing key fails.
        __responseParkingUserSession = bundle.getString("responseParkingUserSession")
      } else {
        throw IllegalArgumentException("Required argument \"responseParkingUserSession\" is missing and does not have an android:defaultValue")
      }
      return ParkingPaymentSuccessFragmentArgs(__sessionId, __responseParkingUserSession)
    }

    /**
     * Applies the same checks as fromBundle, but reads each value by key through the
     * SavedStateHandle's indexed get.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ParkingPaymentSuccessFragmentArgs {
      val __sessionId : String?
      if (savedStateHandle.contains("sessionId")) {
        __sessionId = savedStateHandle["sessionId"]
        if (__sessionId == null) {
          throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
      }
      val __responseParkingUserSession : String?
      if (savedStateHandle.contains("responseParkingUserSession")) {
        __responseParkingUserSession = savedStateHandle["responseParkingUserSession"]
      } else {
        throw IllegalArgumentException("Required argument \"responseParkingUserSession\" is missing and does not have an android:defaultValue")
      }
      return ParkingPaymentSuccessFragmentArgs(__sessionId, __responseParkingUserSession)
    }
  }
}
