/*
 * Builds the fragment's single required argument, a SessionInfo, from either a Bundle or a
 * SavedStateHandle under the key "sessionInfo". Both paths apply the same checks. The key must
 * exist, SessionInfo must implement Parcelable or Serializable, and the stored value must be
 * non-null. If any check fails, an exception is thrown instead of returning args.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SelfVoidedFailedFragmentArgs(
  val sessionInfo: SessionInfo
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): SelfVoidedFailedFragmentArgs {
      // Sets the class loader before reading so a parcelled SessionInfo can be rebuilt with the
      // app's own classes.
      bundle.classLoader = SelfVoidedFailedFragmentArgs::class.java.classLoader
      val __sessionInfo : SessionInfo?
      if (bundle.containsKey("sessionInfo")) {
        // Tests the declared type, not the stored value, so a type implementing neither interface
        // fails with UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(SessionInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionInfo::class.java)) {
          __sessionInfo = bundle.get("sessionInfo") as SessionInfo?
        } else {
          throw UnsupportedOperationException(SessionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, so the constructor
        // always receives a non-null session.
        if (__sessionInfo == null) {
          throw IllegalArgumentException("Argument \"sessionInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionInfo\" is missing and does not have an android:defaultValue")
      }
      return SelfVoidedFailedFragmentArgs(__sessionInfo)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelfVoidedFailedFragmentArgs {
      val __sessionInfo : SessionInfo?
      if (savedStateHandle.contains("sessionInfo")) {
        if (Parcelable::class.java.isAssignableFrom(SessionInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionInfo::class.java)) {
          // Unlike fromBundle, this path sets no class loader and relies on the handle's typed get
          // for the cast.
          __sessionInfo = savedStateHandle["sessionInfo"]
        } else {
          throw UnsupportedOperationException(SessionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sessionInfo == null) {
          throw IllegalArgumentException("Argument \"sessionInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionInfo\" is missing and does not have an android:defaultValue")
      }
      return SelfVoidedFailedFragmentArgs(__sessionInfo)
    }
  }
}
