/*
 * Holds the three optional navigation arguments of the trusted-device request status screen and
 * rebuilds them from either a Bundle or a SavedStateHandle. Both factories read the keys "data",
 * "phone" and "state" in the same order and way. A missing key becomes null. The two object-typed
 * keys are read only when their declared class is Parcelable or Serializable; otherwise an
 * UnsupportedOperationException is thrown.
 */
package com.alsaria.zap.auth.trusteddevice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO

/**
 * Every field defaults to null, so the destination can be opened with no arguments at all.
 */
data class TrustedDeviceRequestStatusFragmentArgs(
  val `data`: SessionVerifyOtpOutputDTO? = null,
  val phone: String? = null,
  val state: TrustedDeviceStatus? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TrustedDeviceRequestStatusFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel the app's own Parcelable
      // classes, which the framework's default loader may fail to find.
      bundle.classLoader = TrustedDeviceRequestStatusFragmentArgs::class.java.classLoader
      val __data : SessionVerifyOtpOutputDTO?
      if (bundle.containsKey("data")) {
        // The check is on the declared class, not the stored value, so it gives the same result on
        // every call; a key present with a null value still yields null.
        if (Parcelable::class.java.isAssignableFrom(SessionVerifyOtpOutputDTO::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionVerifyOtpOutputDTO::class.java)) {
          // The cast throws ClassCastException if the key holds an object of another type.
          __data = bundle.get("data") as SessionVerifyOtpOutputDTO?
        } else {
          throw UnsupportedOperationException(SessionVerifyOtpOutputDTO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __data = null
      }
      val __phone : String?
      if (bundle.containsKey("phone")) {
        // Bundle.getString returns null rather than throwing when the stored value is not a
        // String.
        __phone = bundle.getString("phone")
      } else {
        __phone = null
      }
      val __state : TrustedDeviceStatus?
      if (bundle.containsKey("state")) {
        if (Parcelable::class.java.isAssignableFrom(TrustedDeviceStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(TrustedDeviceStatus::class.java)) {
          __state = bundle.get("state") as TrustedDeviceStatus?
        } else {
          throw UnsupportedOperationException(TrustedDeviceStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __state = null
      }
      return TrustedDeviceRequestStatusFragmentArgs(__data, __phone, __state)
    }

    /**
     * Mirrors fromBundle but reads from a SavedStateHandle, so no class loader needs to be set
     * here.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TrustedDeviceRequestStatusFragmentArgs {
      val __data : SessionVerifyOtpOutputDTO?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SessionVerifyOtpOutputDTO::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionVerifyOtpOutputDTO::class.java)) {
          __data = savedStateHandle.get<SessionVerifyOtpOutputDTO?>("data")
        } else {
          throw UnsupportedOperationException(SessionVerifyOtpOutputDTO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __data = null
      }
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        // Unlike getString above, this generic read throws a ClassCastException at the assignment
        // if a non-String value is stored under "phone".
        __phone = savedStateHandle["phone"]
      } else {
        __phone = null
      }
      val __state : TrustedDeviceStatus?
      if (savedStateHandle.contains("state")) {
        if (Parcelable::class.java.isAssignableFrom(TrustedDeviceStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(TrustedDeviceStatus::class.java)) {
          __state = savedStateHandle.get<TrustedDeviceStatus?>("state")
        } else {
          throw UnsupportedOperationException(TrustedDeviceStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __state = null
      }
      return TrustedDeviceRequestStatusFragmentArgs(__data, __phone, __state)
    }
  }
}
