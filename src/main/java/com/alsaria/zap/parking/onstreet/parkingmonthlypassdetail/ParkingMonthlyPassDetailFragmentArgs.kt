/*
 * Holds the navigation arguments for the monthly pass detail screen and rebuilds them from either
 * a Bundle or a SavedStateHandle. Both factory methods read the same five keys in the same order
 * with the same rules: an absent key takes the constructor default, a present key must be of a
 * Parcelable or Serializable type, and only source rejects null. The two readers and the
 * constructor defaults must stay in step so that the screen gets the same arguments whichever path
 * rebuilds it.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.ZoneMapping

/**
 * The defaults match the absent-key branches below, so fromBundle on an empty Bundle equals
 * ParkingMonthlyPassDetailFragmentArgs(), with source MONTHLY_PASS and every other field null.
 */
data class ParkingMonthlyPassDetailFragmentArgs(
    val streetParkingDataString: String? = null,
    val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS,
    val streetParkingData: StreetParkingData? = null,
    val selectedZone: DbklZone? = null,
    val zoneMapping: ZoneMapping? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingMonthlyPassDetailFragmentArgs {
            // Bundle unmarshals Parcelable and Serializable values lazily with its own class
            // loader. Setting it to the app's loader lets the app's classes be found when the get
            // calls below trigger that unmarshalling.
            bundle.classLoader = ParkingMonthlyPassDetailFragmentArgs::class.java.classLoader
            val __streetParkingDataString : String?
            if (bundle.containsKey("streetParkingDataString")) {
                // getString returns null when the key holds a value of another type, so a wrong
                // type here becomes null rather than an exception.
                __streetParkingDataString = bundle.getString("streetParkingDataString")
            } else {
                __streetParkingDataString = null
            }
            val __source : ParkingOnStreetSetupPageFragment.Source?
            if (bundle.containsKey("source")) {
                // The check is on the declared class, not on the stored value, so it gives the
                // same answer on every call. An enum passes because every Java enum implements
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                    // If this key holds a value of another type, the cast throws
                    // ClassCastException.
                    __source = bundle.get("source") as ParkingOnStreetSetupPageFragment.Source?
                } else {
                    throw UnsupportedOperationException(ParkingOnStreetSetupPageFragment.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Only source must be non-null. A present key that holds null is rejected, while
                // an absent key falls through to the default below.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                __source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS
            }
            val __streetParkingData : StreetParkingData?
            if (bundle.containsKey("streetParkingData")) {
                // Unlike source, a present key that holds null is accepted here and leaves the
                // field null. The same rule holds for selectedZone and zoneMapping.
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
                        Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    __streetParkingData = bundle.get("streetParkingData") as StreetParkingData?
                } else {
                    // This is thrown whenever the key is present and the type check fails, even if
                    // the stored value is null.
                    throw UnsupportedOperationException(StreetParkingData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __streetParkingData = null
            }
            val __selectedZone : DbklZone?
            if (bundle.containsKey("selectedZone")) {
                if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java) ||
                        Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
                    __selectedZone = bundle.get("selectedZone") as DbklZone?
                } else {
                    throw UnsupportedOperationException(DbklZone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedZone = null
            }
            val __zoneMapping : ZoneMapping?
            if (bundle.containsKey("zoneMapping")) {
                if (Parcelable::class.java.isAssignableFrom(ZoneMapping::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
                    __zoneMapping = bundle.get("zoneMapping") as ZoneMapping?
                } else {
                    throw UnsupportedOperationException(ZoneMapping::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __zoneMapping = null
            }
            return ParkingMonthlyPassDetailFragmentArgs(__streetParkingDataString, __source, __streetParkingData,
                    __selectedZone, __zoneMapping)
        }

        /**
         * Uses the same key order, defaults and null rule as fromBundle, but reads through the
         * handle's contains and indexed get and has no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ParkingMonthlyPassDetailFragmentArgs {
            val __streetParkingDataString : String?
            if (savedStateHandle.contains("streetParkingDataString")) {
                __streetParkingDataString = savedStateHandle["streetParkingDataString"]
            } else {
                __streetParkingDataString = null
            }
            val __source : ParkingOnStreetSetupPageFragment.Source?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                    __source = savedStateHandle["source"]
                } else {
                    throw UnsupportedOperationException(ParkingOnStreetSetupPageFragment.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This matches the null rule in fromBundle, so a handle entry set to null for
                // source throws IllegalArgumentException.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                // Example: a handle that holds only selectedZone yields source MONTHLY_PASS, that
                // zone, and null for the other three fields.
                __source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS
            }
            val __streetParkingData : StreetParkingData?
            if (savedStateHandle.contains("streetParkingData")) {
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
                        Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    __streetParkingData = savedStateHandle["streetParkingData"]
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __streetParkingData = null
            }
            val __selectedZone : DbklZone?
            if (savedStateHandle.contains("selectedZone")) {
                if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java) ||
                        Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
                    __selectedZone = savedStateHandle["selectedZone"]
                } else {
                    throw UnsupportedOperationException(DbklZone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedZone = null
            }
            val __zoneMapping : ZoneMapping?
            if (savedStateHandle.contains("zoneMapping")) {
                if (Parcelable::class.java.isAssignableFrom(ZoneMapping::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
                    __zoneMapping = savedStateHandle["zoneMapping"]
                } else {
                    throw UnsupportedOperationException(ZoneMapping::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __zoneMapping = null
            }
            // The arguments are passed by position in constructor order, so any change to the
            // constructor parameters must be made in both return statements.
            return ParkingMonthlyPassDetailFragmentArgs(__streetParkingDataString, __source, __streetParkingData,
                    __selectedZone, __zoneMapping)
        }
    }
}
