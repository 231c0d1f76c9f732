/*
 * Holds the one required navigation argument, a StreetParkingData, and rebuilds it from either a
 * fragment argument Bundle or a SavedStateHandle. Both paths run the same checks in the same
 * order: the key must be present, the type must be Parcelable or Serializable, and the stored
 * value must be non-null. Each failure throws with a message naming the argument.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.parking.streetparking.StreetParkingData
import java.io.Serializable

data class ParkingFreeBottomSheetFragmentArgs(
    val streetParkingData: StreetParkingData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingFreeBottomSheetFragmentArgs {
            // Sets the class loader before reading, so that a Parcelable StreetParkingData can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(ParkingFreeBottomSheetFragmentArgs::class.java.classLoader)
            val __streetParkingData : StreetParkingData?
            if (bundle.containsKey("streetParkingData")) {
                // Checked at runtime on the class. A type that is neither Parcelable nor
                // Serializable cannot be stored in a Bundle, so it is rejected with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) || Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    __streetParkingData = bundle.get("streetParkingData") as StreetParkingData?
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value is rejected separately from a missing key,
                // because the property is non-null.
                if (__streetParkingData == null) {
                    throw IllegalArgumentException("Argument \"streetParkingData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
            }
            return ParkingFreeBottomSheetFragmentArgs(__streetParkingData)
        }

        /**
         * Keeps the same contract as fromBundle but reads from a SavedStateHandle, so it needs no
         * class loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ParkingFreeBottomSheetFragmentArgs {
            val __streetParkingData : StreetParkingData?
            if (savedStateHandle.contains("streetParkingData")) {
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) || Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    __streetParkingData = savedStateHandle.get<StreetParkingData?>("streetParkingData")
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }
                if (__streetParkingData == null) {
                    throw IllegalArgumentException("Argument \"streetParkingData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
            }
            return ParkingFreeBottomSheetFragmentArgs(__streetParkingData)
        }
    }
}
