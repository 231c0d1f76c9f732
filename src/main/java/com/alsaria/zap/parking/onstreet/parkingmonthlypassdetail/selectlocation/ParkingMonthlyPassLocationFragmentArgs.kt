/*
 * Rebuilds the location screen's typed navigation arguments from either a Bundle or a
 * SavedStateHandle. Both companion methods read the keys in the same order: location,
 * streetParkingData, source, then selectedZone. The first failing check throws before any later
 * key is read. The first two values must be present and non-null. Source falls back to
 * Source.MONTHLY_PASS only when its key is absent, and selectedZone may be absent or null.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Holds the parsed values. Location, streetParkingData and source are non-null here because both
 * readers reject a missing or null entry for them before they reach this constructor.
 */
data class ParkingMonthlyPassLocationFragmentArgs(
    val location: UserLocation,
    val streetParkingData: StreetParkingData,
    val source: Source,
    val selectedZone: DbklZone?
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ParkingMonthlyPassLocationFragmentArgs {
            // Makes the Bundle unparcel custom Parcelable classes with the app's class loader;
            // without it, reading UserLocation or StreetParkingData can fail with a
            // class-not-found error.
            bundle.classLoader = ParkingMonthlyPassLocationFragmentArgs::class.java.classLoader
            val __location : UserLocation?
            if (bundle.containsKey("location")) {
                // This tests the declared type, not the stored value. A type that is neither
                // Parcelable nor Serializable could not have been put in a Bundle, so that case is
                // reported as unsupported rather than as missing.
                if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java) || Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
                    // The cast is nullable, so a key stored with a null value gets past it and is
                    // rejected just below with a message naming the argument.
                    __location = bundle.get("location") as UserLocation?
                    if (__location == null) {
                        throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UserLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Location has no default, so an absent key fails at once and streetParkingData is
                // never read.
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            val __streetParkingData : StreetParkingData?
            if (bundle.containsKey("streetParkingData")) {
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) || Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    __streetParkingData = bundle.get("streetParkingData") as StreetParkingData?
                    if (__streetParkingData == null) {
                        throw IllegalArgumentException("Argument \"streetParkingData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
            }
            val __source : Source?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(Source::class.java) || Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    // If the key is present but holds null, the call still throws even though a
                    // default exists.
                    __source = bundle.get("source") as Source?
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a wholly absent key gets this default. For example, a Bundle holding only
                // location and streetParkingData yields source MONTHLY_PASS and selectedZone null.
                __source = Source.MONTHLY_PASS
            }
            val __selectedZone : DbklZone?
            if (bundle.containsKey("selectedZone")) {
                if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java) ||
                        Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
                    // There is no null check here, so a key stored with null gives the same result
                    // as an absent key.
                    __selectedZone = bundle.get("selectedZone") as DbklZone?
                } else {
                    throw UnsupportedOperationException(DbklZone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedZone = null
            }
            return ParkingMonthlyPassLocationFragmentArgs(__location, __streetParkingData, __source, __selectedZone)
        }

        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingMonthlyPassLocationFragmentArgs {
            val __location : UserLocation?
            if (savedStateHandle.contains("location")) {
                if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java) || Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
                    // The indexed get is generic, and its type is taken from the declared
                    // variable.
                    __location = savedStateHandle["location"]
                    if (__location == null) {
                        throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(UserLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            val __streetParkingData : StreetParkingData?
            if (savedStateHandle.contains("streetParkingData")) {
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) || Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    __streetParkingData = savedStateHandle["streetParkingData"]
                    if (__streetParkingData == null) {
                        throw IllegalArgumentException("Argument \"streetParkingData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
            }
            val __source : Source?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(Source::class.java) || Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    __source = savedStateHandle["source"]
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // As in fromBundle, only an absent key falls back to MONTHLY_PASS; a stored null
                // throws above.
                __source = Source.MONTHLY_PASS
            }
            val __selectedZone : DbklZone?
            if (savedStateHandle.contains("selectedZone")) {
                if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java) ||
                        Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
                    // Null is accepted here, matching the absent-key result.
                    __selectedZone = savedStateHandle["selectedZone"]
                } else {
                    throw UnsupportedOperationException(DbklZone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedZone = null
            }
            return ParkingMonthlyPassLocationFragmentArgs(__location, __streetParkingData, __source, __selectedZone)
        }
    }
}
