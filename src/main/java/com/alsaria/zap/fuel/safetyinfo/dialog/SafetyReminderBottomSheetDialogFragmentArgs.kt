/*
 * Rebuilds the safety reminder dialog's two navigation arguments, a required station id and a
 * one-tap-fuel flag, from either a Bundle or a SavedStateHandle. Both factories throw
 * IllegalArgumentException when stationId is missing or null, and set the flag to false when its
 * key is absent.
 */
package com.alsaria.zap.fuel.safetyinfo.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SafetyReminderBottomSheetDialogFragmentArgs(
  val stationId: String,
  val fromOneTapFuel: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SafetyReminderBottomSheetDialogFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.setClassLoader(SafetyReminderBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __stationId : String?
      if (bundle.containsKey("stationId")) {
        __stationId = bundle.getString("stationId")
        if (__stationId == null) {
          throw IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue")
      }
      val __fromOneTapFuel : Boolean
      if (bundle.containsKey("fromOneTapFuel")) {
        // getBoolean returns a primitive, so unlike the SavedStateHandle path this branch needs no
        // null check.
        __fromOneTapFuel = bundle.getBoolean("fromOneTapFuel")
      } else {
        __fromOneTapFuel = false
      }
      return SafetyReminderBottomSheetDialogFragmentArgs(__stationId, __fromOneTapFuel)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SafetyReminderBottomSheetDialogFragmentArgs {
      val __stationId : String?
      if (savedStateHandle.contains("stationId")) {
        __stationId = savedStateHandle["stationId"]
        if (__stationId == null) {
          throw IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because the handle can hold an explicit null under this key; that case
      // is rejected, while an absent key yields false.
      val __fromOneTapFuel : Boolean?
      if (savedStateHandle.contains("fromOneTapFuel")) {
        __fromOneTapFuel = savedStateHandle["fromOneTapFuel"]
        if (__fromOneTapFuel == null) {
          throw IllegalArgumentException("Argument \"fromOneTapFuel\" of type boolean does not support null values")
        }
      } else {
        __fromOneTapFuel = false
      }
      return SafetyReminderBottomSheetDialogFragmentArgs(__stationId, __fromOneTapFuel)
    }
  }
}
