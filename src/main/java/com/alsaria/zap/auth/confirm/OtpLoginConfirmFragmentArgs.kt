/*
 * Holds the single required phone argument of the OTP confirm screen. It can be rebuilt from
 * either a Bundle or a SavedStateHandle. Both paths reject a missing key and a null value with
 * IllegalArgumentException, so a constructed instance always has a non-null phone.
 */
package com.alsaria.zap.auth.confirm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class OtpLoginConfirmFragmentArgs(
  public val phone: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): OtpLoginConfirmFragmentArgs {
      // Sets the class loader before reading, which matters when the bundle holds types from the
      // app's own classes.
      bundle.setClassLoader(OtpLoginConfirmFragmentArgs::class.java.classLoader)
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        // A key that is present but maps to null is rejected separately from a missing key, and
        // with a different message.
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return OtpLoginConfirmFragmentArgs(__phone)
    }

    /**
     * Follows the same rules as fromBundle, but reads from a SavedStateHandle, so no class loader
     * is set.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpLoginConfirmFragmentArgs {
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        __phone = savedStateHandle["phone"]
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return OtpLoginConfirmFragmentArgs(__phone)
    }
  }
}
