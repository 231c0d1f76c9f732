/*
 * Rebuilds the zone selection screen's two required arguments, a StreetParkingData and a
 * UserLocation, from either a Bundle or a SavedStateHandle. Both factory methods take the same
 * steps for each key in turn: check that the key is present, check that the declared class is
 * Parcelable or Serializable, read the value, then reject null. A missing key, a null value or an
 * unsupported type ends in an exception, never in a partly filled object, so callers get both
 * fields or nothing.
 */
package com.alsaria.zap.parking.onstreet.zoneselection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.dashboard.model.UserLocation
import java.io.Serializable
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Both properties are non-null, so every instance built by the factories below has passed the
 * presence and null checks for each key.
 */
data class DbklZoneSelectionFragmentArgs(
    val streetParkingData: StreetParkingData,
    val location: UserLocation,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DbklZoneSelectionFragmentArgs {
            // The Bundle uses this loader when it unparcels custom Parcelable values, so it is set
            // before the first get call below.
            bundle.classLoader = DbklZoneSelectionFragmentArgs::class.java.classLoader
            val __streetParkingData: StreetParkingData?
            if (bundle.containsKey("streetParkingData")) {
                // The test looks at the declared class, not at the stored value, so it gives the
                // same answer on every call; a stored value of another type would instead fail at
                // the cast on the next line.
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
                    Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)
                ) {
                    __streetParkingData = bundle.get("streetParkingData") as StreetParkingData?
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, only with a
                // different message.
                if (__streetParkingData == null) {
                    throw IllegalArgumentException("Argument \"streetParkingData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists for this argument, so a Bundle without the key cannot produce
                // arguments at all.
                throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
            }
            // location is handled only after streetParkingData succeeded, so a Bundle missing both
            // keys reports streetParkingData first.
            val __location: UserLocation?
            if (bundle.containsKey("location")) {
                if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserLocation::class.java)
                ) {
                    __location = bundle.get("location") as UserLocation?
                } else {
                    throw UnsupportedOperationException(UserLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__location == null) {
                    throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            return DbklZoneSelectionFragmentArgs(__streetParkingData, __location)
        }

        /**
         * This applies the same presence, type and null rules as fromBundle, but reads from a
         * SavedStateHandle, and it has no class loader step.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DbklZoneSelectionFragmentArgs {
            val __streetParkingData : StreetParkingData?
            if (savedStateHandle.contains("streetParkingData")) {
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
                    Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)
                ) {
                    __streetParkingData =
                        savedStateHandle.get<StreetParkingData?>("streetParkingData")
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__streetParkingData == null) {
                    throw IllegalArgumentException("Argument \"streetParkingData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, location is checked only after streetParkingData has been read
            // successfully.
            val __location : UserLocation?
            if (savedStateHandle.contains("location")) {
                if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserLocation::class.java)
                ) {
                    __location = savedStateHandle.get<UserLocation?>("location")
                } else {
                    throw UnsupportedOperationException(UserLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__location == null) {
                    throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is " +
                        "missing and does not have an android:defaultValue")
            }
            // Reaching this point means both values were present, of a supported type and
            // non-null.
            return DbklZoneSelectionFragmentArgs(__streetParkingData, __location)
        }
    }
}
