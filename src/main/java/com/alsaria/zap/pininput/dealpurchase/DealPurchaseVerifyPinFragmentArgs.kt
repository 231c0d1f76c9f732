/*
 * Carries the optional top-up success message for the deal purchase PIN screen as a navigation
 * argument. It can be rebuilt from a Bundle or a SavedStateHandle under the key
 * "topUpSuccessMessage".
 */
package com.alsaria.zap.pininput.dealpurchase

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults to null, which both factories also return when the key is missing.
 */
data class DealPurchaseVerifyPinFragmentArgs(val topUpSuccessMessage: String? = null) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DealPurchaseVerifyPinFragmentArgs {
      bundle.setClassLoader(DealPurchaseVerifyPinFragmentArgs::class.java.classLoader)
      val __topUpSuccessMessage : String?
      if (bundle.containsKey("topUpSuccessMessage")) {
        __topUpSuccessMessage = bundle.getString("topUpSuccessMessage")
      } else {
        __topUpSuccessMessage = null
      }
      return DealPurchaseVerifyPinFragmentArgs(__topUpSuccessMessage)
    }

    /**
     * Unlike fromBundle, this sets no class loader and reads the value through the handle's typed
     * get.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DealPurchaseVerifyPinFragmentArgs {
      val __topUpSuccessMessage : String?
      if (savedStateHandle.contains("topUpSuccessMessage")) {
        __topUpSuccessMessage = savedStateHandle["topUpSuccessMessage"]
      } else {
        __topUpSuccessMessage = null
      }
      return DealPurchaseVerifyPinFragmentArgs(__topUpSuccessMessage)
    }
  }
}
