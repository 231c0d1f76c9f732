/*
 * Holds the navigation arguments, here one required StreetParkingData, rebuilt from either a
 * fragment's argument Bundle or a SavedStateHandle. Both factories take the same path: they check
 * that the "streetParkingData" key exists, confirm the type is Parcelable or Serializable, and
 * read the value. They throw IllegalArgumentException when the key is missing or its value is
 * null, so a built instance always holds data.
 */
package com.alsaria.zap.parking.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.parking.streetparking.StreetParkingData
import java.io.Serializable

data class ZoneParkingTwoHoursBottomSheetFragmentArgs(
  val streetParkingData: StreetParkingData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZoneParkingTwoHoursBottomSheetFragmentArgs {
      // Uses this class's loader so that a Parcelable stored in the bundle can be unmarshalled
      // into StreetParkingData.
      bundle.classLoader = ZoneParkingTwoHoursBottomSheetFragmentArgs::class.java.classLoader
      val __streetParkingData : StreetParkingData?
      if (bundle.containsKey("streetParkingData")) {
        // The check runs on the class rather than the value. If StreetParkingData were neither
        // type, every call would throw UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
            Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          // A value of a different type stored under this key makes the cast throw
          // ClassCastException.
          __streetParkingData = bundle.get("streetParkingData") as StreetParkingData?
        } else {
          throw UnsupportedOperationException(StreetParkingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here, separately from a missing
        // key.
        if (__streetParkingData == null) {
          throw IllegalArgumentException("Argument \"streetParkingData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
      }
      return ZoneParkingTwoHoursBottomSheetFragmentArgs(__streetParkingData)
    }

    /**
     * Applies the same checks as fromBundle but reads from the SavedStateHandle, with no class
     * loader step.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ZoneParkingTwoHoursBottomSheetFragmentArgs {
      val __streetParkingData : StreetParkingData?
      if (savedStateHandle.contains("streetParkingData")) {
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
            Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          __streetParkingData = savedStateHandle.get<StreetParkingData?>("streetParkingData")
        } else {
          throw UnsupportedOperationException(StreetParkingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, an explicit null under the key throws rather than producing args.
        if (__streetParkingData == null) {
          throw IllegalArgumentException("Argument \"streetParkingData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
      }
      return ZoneParkingTwoHoursBottomSheetFragmentArgs(__streetParkingData)
    }
  }
}
