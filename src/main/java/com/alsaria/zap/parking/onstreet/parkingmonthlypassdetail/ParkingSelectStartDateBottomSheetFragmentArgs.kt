/*
 * Rebuilds the start-date bottom sheet's argument holder from either a Bundle or a
 * SavedStateHandle. Both paths read the "nextPassDates" key and cast each element to
 * NextPassAvailableDates. Both throw IllegalArgumentException when the key is absent or its value
 * is null.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.parking.streetparking.NextPassAvailableDates

data class ParkingSelectStartDateBottomSheetFragmentArgs(
    val nextPassDates: Array<NextPassAvailableDates>,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingSelectStartDateBottomSheetFragmentArgs {
            // The class loader must be set before getParcelableArray, so the bundle can unmarshal
            // NextPassAvailableDates with the app's classes.
            bundle.classLoader = ParkingSelectStartDateBottomSheetFragmentArgs::class.java.classLoader
            val __nextPassDates: Array<NextPassAvailableDates>?
            if (bundle.containsKey("nextPassDates")) {
                val parcelableArray = bundle.getParcelableArray("nextPassDates")
                // getParcelableArray yields Array<Parcelable>, which cannot be cast whole to
                // Array<NextPassAvailableDates>. Each element is cast and copied into a new typed
                // array, and an element of another type throws ClassCastException.
                __nextPassDates =
                    parcelableArray?.map { it as NextPassAvailableDates }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"nextPassDates\" is missing and does not have an android:defaultValue")
            }
            // This catches a key that is present but maps to null, because the missing-key case
            // has already thrown above.
            if (__nextPassDates == null) {
                throw IllegalArgumentException("Argument \"nextPassDates\" is marked as non-null but was passed a null value.")
            }
            return ParkingSelectStartDateBottomSheetFragmentArgs(__nextPassDates)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingSelectStartDateBottomSheetFragmentArgs {
            val __nextPassDates: Array<NextPassAvailableDates>?
            if (savedStateHandle.contains("nextPassDates")) {
                val parcelables =
                    savedStateHandle.get<Array<Parcelable>?>("nextPassDates")
                __nextPassDates =
                    parcelables?.map { it as NextPassAvailableDates }?.toTypedArray()
                if (__nextPassDates == null) {
                    throw IllegalArgumentException("Argument \"nextPassDates\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nextPassDates\" is missing and does not have an android:defaultValue")
            }
            return ParkingSelectStartDateBottomSheetFragmentArgs(__nextPassDates)
        }
    }
}
