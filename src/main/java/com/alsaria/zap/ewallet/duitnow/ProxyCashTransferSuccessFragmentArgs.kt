/*
 * Reads the one required navigation argument of the transfer success screen, the session, back out
 * of either a Bundle or a SavedStateHandle. Both paths follow the same rules: a missing key or a
 * null value throws IllegalArgumentException. So every instance they build holds a session.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ProxyCashTransferSuccessFragmentArgs(
  public val proxyCashTransferSession: ProxyCashTransferSession
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProxyCashTransferSuccessFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel ProxyCashTransferSession, an app
      // class, when the value is read.
      bundle.setClassLoader(ProxyCashTransferSuccessFragmentArgs::class.java.classLoader)
      val session : ProxyCashTransferSession?
      if (bundle.containsKey("proxyCashTransferSession")) {
        // ProxyCashTransferSession implements Parcelable, so this check passes and the value is
        // cast. A stored value of another type fails the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java) ||
            Serializable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java)) {
          session = bundle.get("proxyCashTransferSession") as
              ProxyCashTransferSession?
        } else {
          throw UnsupportedOperationException(ProxyCashTransferSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (session == null) {
          throw IllegalArgumentException("""Argument "proxyCashTransferSession" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proxyCashTransferSession\" is missing and does not have an android:defaultValue")
      }
      return ProxyCashTransferSuccessFragmentArgs(session)
    }

    /**
     * Unlike fromBundle, this path sets no class loader and reads the value through the handle's
     * typed get.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProxyCashTransferSuccessFragmentArgs {
      val session : ProxyCashTransferSession?
      if (savedStateHandle.contains("proxyCashTransferSession")) {
        if (Parcelable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java) ||
            Serializable::class.java.isAssignableFrom(ProxyCashTransferSession::class.java)) {
          session =
              savedStateHandle.get<ProxyCashTransferSession?>("proxyCashTransferSession")
        } else {
          throw UnsupportedOperationException(ProxyCashTransferSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (session == null) {
          throw IllegalArgumentException("""Argument "proxyCashTransferSession" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proxyCashTransferSession\" is missing and does not have an android:defaultValue")
      }
      return ProxyCashTransferSuccessFragmentArgs(session)
    }
  }
}
