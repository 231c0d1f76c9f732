/*
 * Reads the mobile-number screen's single required boolean back from either a Bundle or a
 * SavedStateHandle. Both paths throw IllegalArgumentException when the key is absent, and the
 * handle path also throws when the key holds null. The key matches the one written by
 * ProxyCashTransferFragmentDirections.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProxyCashTransferMobileNumberFragmentArgs(
  val shouldTrackMfaCompleteEvent: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProxyCashTransferMobileNumberFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel using this app's
      // classes.
      bundle.setClassLoader(ProxyCashTransferMobileNumberFragmentArgs::class.java.classLoader)
      val __shouldTrackMfaCompleteEvent : Boolean
      if (bundle.containsKey("shouldTrackMfaCompleteEvent")) {
        // getBoolean is called only after containsKey succeeds, so its false default for a missing
        // key is never used silently.
        __shouldTrackMfaCompleteEvent = bundle.getBoolean("shouldTrackMfaCompleteEvent")
      } else {
        throw IllegalArgumentException("Required argument \"shouldTrackMfaCompleteEvent\" is missing and does not have an android:defaultValue")
      }
      return ProxyCashTransferMobileNumberFragmentArgs(__shouldTrackMfaCompleteEvent)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProxyCashTransferMobileNumberFragmentArgs {
      val __shouldTrackMfaCompleteEvent : Boolean?
      if (savedStateHandle.contains("shouldTrackMfaCompleteEvent")) {
        // The handle stores a nullable value, so an entry that is present but null is rejected
        // separately.
        __shouldTrackMfaCompleteEvent = savedStateHandle["shouldTrackMfaCompleteEvent"]
        if (__shouldTrackMfaCompleteEvent == null) {
          throw IllegalArgumentException("Argument \"shouldTrackMfaCompleteEvent\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldTrackMfaCompleteEvent\" is missing and does not have an android:defaultValue")
      }
      return ProxyCashTransferMobileNumberFragmentArgs(__shouldTrackMfaCompleteEvent)
    }
  }
}
