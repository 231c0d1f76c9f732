/*
 * Holds the two navigation arguments of the fingerprint-enable screen and rebuilds them from
 * either a Bundle or a SavedStateHandle. Both factories require both keys and reject a null
 * source, throwing IllegalArgumentException instead of falling back to a default.
 */
package com.alsaria.zap.pininput.usecases.enablefingerprint

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnableFingerprintFragmentArgs(
  val buttonBackIsArrow: Boolean,
  val source: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnableFingerprintFragmentArgs {
      // The class loader is set on the bundle before any value is read, so values unparcelled from
      // it are resolved with this class's loader.
      bundle.setClassLoader(EnableFingerprintFragmentArgs::class.java.classLoader)
      val __buttonBackIsArrow : Boolean
      if (bundle.containsKey("buttonBackIsArrow")) {
        // getBoolean is read only after containsKey succeeds, because on a missing key it would
        // quietly return false.
        __buttonBackIsArrow = bundle.getBoolean("buttonBackIsArrow")
      } else {
        throw IllegalArgumentException("Required argument \"buttonBackIsArrow\" is missing and does not have an android:defaultValue")
      }
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return EnableFingerprintFragmentArgs(__buttonBackIsArrow, __source)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnableFingerprintFragmentArgs {
      val __buttonBackIsArrow : Boolean?
      if (savedStateHandle.contains("buttonBackIsArrow")) {
        // The handle gives back a nullable Boolean, so a key that is present but holds null is
        // rejected here instead of becoming false.
        __buttonBackIsArrow = savedStateHandle["buttonBackIsArrow"]
        if (__buttonBackIsArrow == null) {
          throw IllegalArgumentException("Argument \"buttonBackIsArrow\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buttonBackIsArrow\" is missing and does not have an android:defaultValue")
      }
      val __source : String?
      if (savedStateHandle.contains("source")) {
        __source = savedStateHandle["source"]
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only once both values are non-null, so the smart-cast locals fit the
      // non-null constructor parameters.
      return EnableFingerprintFragmentArgs(__buttonBackIsArrow, __source)
    }
  }
}
