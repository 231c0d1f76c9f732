/*
 * Carries the single required StreetParkingData argument for the select-parking-zone sheet and
 * rebuilds it from either a Bundle or a SavedStateHandle under the key "streetParkingData". Both
 * factories run the same checks in the same order: the key must be present, the type must be
 * Parcelable or Serializable, and the stored value must not be null, so any constructed instance
 * holds a non-null value.
 */
package com.alsaria.zap.parking.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.parking.streetparking.StreetParkingData
import java.io.Serializable

data class SelectParkingZoneBottomSheetFragmentArgs(
    val streetParkingData: StreetParkingData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectParkingZoneBottomSheetFragmentArgs {
      // The bundle gets this class's loader before it is read so that a parcelled
      // StreetParkingData can be rebuilt with the app's classes.
      bundle.classLoader = SelectParkingZoneBottomSheetFragmentArgs::class.java.classLoader
      val __streetParkingData : StreetParkingData?
      if (bundle.containsKey("streetParkingData")) {
        // The check tests the class rather than the stored value, so it gives the same answer on
        // every call; if it fails, even a present key ends in UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
            Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          __streetParkingData = bundle.get("streetParkingData") as StreetParkingData?
        } else {
          throw UnsupportedOperationException(StreetParkingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here rather than producing args
        // with a null field.
        if (__streetParkingData == null) {
          throw IllegalArgumentException("""Argument "streetParkingData" is marked as non-null but was passed a null value.""")
        }
      } else {
        // The argument has no default, so a missing key always throws instead of falling back to a
        // value.
        throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
      }
      return SelectParkingZoneBottomSheetFragmentArgs(__streetParkingData)
    }

    /**
     * Applies the same three checks as fromBundle but reads through SavedStateHandle, so no class
     * loader is set here.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectParkingZoneBottomSheetFragmentArgs {
      val __streetParkingData : StreetParkingData?
      if (savedStateHandle.contains("streetParkingData")) {
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
            Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          __streetParkingData =
              savedStateHandle.get<StreetParkingData?>("streetParkingData") as StreetParkingData?
        } else {
          throw UnsupportedOperationException(StreetParkingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__streetParkingData == null) {
          throw IllegalArgumentException("""Argument "streetParkingData" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
      }
      return SelectParkingZoneBottomSheetFragmentArgs(__streetParkingData)
    }
  }
}
