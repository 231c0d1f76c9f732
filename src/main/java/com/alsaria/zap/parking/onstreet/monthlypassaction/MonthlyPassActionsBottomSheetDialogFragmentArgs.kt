/*
 * Rebuilds the monthly pass actions sheet's typed argument from either a Bundle or a
 * SavedStateHandle. Both factories take the same steps in order: confirm the "session" key exists,
 * confirm ParkingUserSession is Parcelable or Serializable, read the value, then reject null. A
 * returned instance therefore always holds a non-null session, and any failed step throws instead
 * of returning.
 */
package com.alsaria.zap.parking.onstreet.monthlypassaction

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.parking.streetparking.ParkingUserSession

data class MonthlyPassActionsBottomSheetDialogFragmentArgs(
    val session: ParkingUserSession
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MonthlyPassActionsBottomSheetDialogFragmentArgs {
      // The class loader is set before reading so that a Parcelable session stored in the bundle
      // can be unmarshalled with this class's loader.
      bundle.setClassLoader(MonthlyPassActionsBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __session : ParkingUserSession?
      if (bundle.containsKey("session")) {
        // This is a fixed test on the class, not on the stored value, so it either passes on every
        // call or throws UnsupportedOperationException on every call.
        if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          __session = bundle.get("session") as ParkingUserSession?
        } else {
          throw UnsupportedOperationException(ParkingUserSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__session == null) {
          throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key throws rather than falling back, because the argument has no default
        // value.
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      return MonthlyPassActionsBottomSheetDialogFragmentArgs(__session)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MonthlyPassActionsBottomSheetDialogFragmentArgs {
      val __session : ParkingUserSession?
      if (savedStateHandle.contains("session")) {
        if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          __session = savedStateHandle.get<ParkingUserSession?>("session")
        } else {
          throw UnsupportedOperationException(ParkingUserSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__session == null) {
          throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      return MonthlyPassActionsBottomSheetDialogFragmentArgs(__session)
    }
  }
}
