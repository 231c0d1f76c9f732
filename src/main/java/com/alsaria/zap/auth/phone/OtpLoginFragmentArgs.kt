/*
 * Holds the three optional arguments of the OTP login screen and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both factories read each key on its own and fall back to the
 * constructor default (false or null) when the key is absent, so a caller may supply any subset.
 * The key strings "isFromDialog", "guestRegistrationSource" and "transitionName" must match the
 * names used when the arguments are written. An unset argument and an explicit default give equal
 * instances.
 */
package com.alsaria.zap.auth.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import java.io.Serializable

public data class OtpLoginFragmentArgs(
  public val isFromDialog: Boolean = false,
  public val guestRegistrationSource: GuestRegistrationSource? = null,
  public val transitionName: String? = null,
) : NavArgs {
  override fun toString(): String =
      "OtpLoginFragmentArgs(isFromDialog=$isFromDialog," +
      " guestRegistrationSource=$guestRegistrationSource, transitionName=$transitionName)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OtpLoginFragmentArgs {
      // The class loader must be set before any get call so the Bundle can unparcel app types such
      // as GuestRegistrationSource.
      bundle.classLoader = OtpLoginFragmentArgs::class.java.classLoader
      val __isFromDialog : Boolean
      if (bundle.containsKey("isFromDialog")) {
        __isFromDialog = bundle.getBoolean("isFromDialog")
      } else {
        __isFromDialog = false
      }
      val __guestRegistrationSource : GuestRegistrationSource?
      if (bundle.containsKey("guestRegistrationSource")) {
        // The type check runs only when the key is present. If GuestRegistrationSource were
        // neither Parcelable nor Serializable, a present key would throw
        // UnsupportedOperationException, while an absent key would still give null.
        if (Parcelable::class.java.isAssignableFrom(GuestRegistrationSource::class.java) ||
            Serializable::class.java.isAssignableFrom(GuestRegistrationSource::class.java)) {
          // The nullable cast keeps a stored null as null. A value of some other type throws
          // ClassCastException here.
          __guestRegistrationSource =
              bundle.get("guestRegistrationSource") as GuestRegistrationSource?
        } else {
          throw UnsupportedOperationException(GuestRegistrationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __guestRegistrationSource = null
      }
      val __transitionName : String?
      if (bundle.containsKey("transitionName")) {
        __transitionName = bundle.getString("transitionName")
      } else {
        __transitionName = null
      }
      return OtpLoginFragmentArgs(__isFromDialog, __guestRegistrationSource, __transitionName)
    }

    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpLoginFragmentArgs {
      val __isFromDialog : Boolean?
      if (savedStateHandle.contains("isFromDialog")) {
        __isFromDialog = savedStateHandle["isFromDialog"]
        // A key that is present but holds null is rejected on this path. The Bundle path's
        // getBoolean would instead return false for such a key.
        if (__isFromDialog == null) {
          throw IllegalArgumentException("Argument \"isFromDialog\" of type boolean does not support null values")
        }
      } else {
        __isFromDialog = false
      }
      val __guestRegistrationSource : GuestRegistrationSource?
      if (savedStateHandle.contains("guestRegistrationSource")) {
        if (Parcelable::class.java.isAssignableFrom(GuestRegistrationSource::class.java) ||
            Serializable::class.java.isAssignableFrom(GuestRegistrationSource::class.java)) {
          // Unlike isFromDialog, a stored null is accepted here and gives a null source.
          __guestRegistrationSource =
              savedStateHandle.get<GuestRegistrationSource?>("guestRegistrationSource")
        } else {
          throw UnsupportedOperationException(GuestRegistrationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __guestRegistrationSource = null
      }
      val __transitionName : String?
      if (savedStateHandle.contains("transitionName")) {
        // A present key holding null gives null, the same result as an absent key.
        __transitionName = savedStateHandle["transitionName"]
      } else {
        __transitionName = null
      }
      return OtpLoginFragmentArgs(__isFromDialog, __guestRegistrationSource, __transitionName)
    }
  }
}
