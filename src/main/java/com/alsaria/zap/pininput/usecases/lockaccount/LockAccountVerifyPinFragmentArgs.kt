/*
 * Holds the single navigation argument activationReason for the lock-account PIN screen and
 * rebuilds it from either a SavedStateHandle or a Bundle. Both factories throw
 * IllegalArgumentException for a missing key and for a present but null value, so a built instance
 * always carries a non-null string.
 */
package com.alsaria.zap.pininput.usecases.lockaccount

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LockAccountVerifyPinFragmentArgs(
  val activationReason: String,
) : NavArgs {
  companion object {
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LockAccountVerifyPinFragmentArgs {
      // The key check comes first so that an absent argument and an explicit null give different
      // error messages.
      if (savedStateHandle.contains("activationReason")) {
        val activationReason : String?
        activationReason = savedStateHandle["activationReason"]
        if (activationReason == null) {
          throw IllegalArgumentException("Argument \"activationReason\" is marked as non-null but was passed a null value")
        }
        return LockAccountVerifyPinFragmentArgs(activationReason)
      } else {
        throw IllegalArgumentException("Required argument \"activationReason\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromBundle(bundle: Bundle): LockAccountVerifyPinFragmentArgs {
      // Sets this class's class loader on the bundle before any value is read from it.
      bundle.classLoader = LockAccountVerifyPinFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("activationReason")) throw IllegalArgumentException("Required argument \"activationReason\" is missing and does not have an android:defaultValue")
      val activationReason : String?
      activationReason = bundle.getString("activationReason")
      if (activationReason == null) {
        throw IllegalArgumentException("Argument \"activationReason\" is marked as non-null but was passed a null value.")
      }
      return LockAccountVerifyPinFragmentArgs(activationReason)
    }
  }
}
