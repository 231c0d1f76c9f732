/*
 * Reads the station filter screen's one required argument, sourceScreen, from either a Bundle or a
 * SavedStateHandle under the key "sourceScreen". Both paths run the same checks in the same order:
 * a missing key or a null value throws IllegalArgumentException, and a type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException. StationFilterSourceScreen
 * extends Parcelable, so the type check passes and the stored value is used.
 */
package com.alsaria.zap.dashboard.stationfilter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class StationFilterFragmentArgs(
  public val sourceScreen: StationFilterSourceScreen,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StationFilterFragmentArgs {
      // Uses this class's class loader so the bundle can unmarshal the Parcelable sourceScreen
      // when it is read below.
      bundle.classLoader = StationFilterFragmentArgs::class.java.classLoader
      val __sourceScreen : StationFilterSourceScreen?
      if (bundle.containsKey("sourceScreen")) {
        if (Parcelable::class.java.isAssignableFrom(StationFilterSourceScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(StationFilterSourceScreen::class.java)) {
          // A non-null value of some other type fails this cast with ClassCastException instead of
          // the argument errors below.
          __sourceScreen = bundle.get("sourceScreen") as StationFilterSourceScreen?
          if (__sourceScreen == null) {
            throw IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(StationFilterSourceScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue")
      }
      return StationFilterFragmentArgs(__sourceScreen)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StationFilterFragmentArgs {
      val __sourceScreen : StationFilterSourceScreen?
      if (savedStateHandle.contains("sourceScreen")) {
        if (Parcelable::class.java.isAssignableFrom(StationFilterSourceScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(StationFilterSourceScreen::class.java)) {
          // The read type is taken from the declared variable; unlike fromBundle, this path sets
          // no class loader first.
          __sourceScreen = savedStateHandle["sourceScreen"]
          if (__sourceScreen == null) {
            throw IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(StationFilterSourceScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue")
      }
      return StationFilterFragmentArgs(__sourceScreen)
    }
  }
}
