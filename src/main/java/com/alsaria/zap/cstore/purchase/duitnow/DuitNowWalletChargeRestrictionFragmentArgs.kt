/*
 * Reads the single isTransferRestriction flag for the restriction screen from either a Bundle or a
 * SavedStateHandle, and falls back to false when the key is absent. The two readers treat a
 * present key differently: getBoolean in fromBundle cannot return null, while fromSavedStateHandle
 * throws IllegalArgumentException for a stored null.
 */
package com.alsaria.zap.cstore.purchase.duitnow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Args for [DuitNowWalletChargeRestrictionFragment].
 */
data class DuitNowWalletChargeRestrictionFragmentArgs(val isTransferRestriction: Boolean = false) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DuitNowWalletChargeRestrictionFragmentArgs {
      // The class loader is set before any read, since a Bundle uses it to unpack the classes it
      // holds.
      bundle.classLoader = DuitNowWalletChargeRestrictionFragmentArgs::class.java.classLoader
      val __isTransferRestriction : Boolean
      if (bundle.containsKey("isTransferRestriction")) {
        __isTransferRestriction = bundle.getBoolean("isTransferRestriction")
      } else {
        __isTransferRestriction = false
      }
      return DuitNowWalletChargeRestrictionFragmentArgs(__isTransferRestriction)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DuitNowWalletChargeRestrictionFragmentArgs {
      val __isTransferRestriction : Boolean?
      if (savedStateHandle.contains("isTransferRestriction")) {
        __isTransferRestriction = savedStateHandle["isTransferRestriction"]
        // A key present with a null value lands here and throws rather than falling back to false.
        if (__isTransferRestriction == null) {
          throw IllegalArgumentException("Argument \"isTransferRestriction\" of type boolean does not support null values")
        }
      } else {
        __isTransferRestriction = false
      }
      return DuitNowWalletChargeRestrictionFragmentArgs(__isTransferRestriction)
    }
  }
}
