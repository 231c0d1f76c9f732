/*
 * Holds the six navigation arguments of ParkingDetailFragment and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both readers go key by key in the same way: a missing key gives
 * the constructor default, and a present key is read as its declared type. source is the one
 * non-null argument, so an absent key means HOURLY_PARKING but a key holding null throws
 * IllegalArgumentException. Before reading, each object-typed key has its class checked for
 * Parcelable or Serializable, and UnsupportedOperationException is thrown otherwise. Both readers
 * finish by passing the six values to the constructor in the same order.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Every parameter has a default, so code that builds the args directly may pass only what it
 * needs; these defaults match the missing-key branches of both readers, which are null everywhere
 * except HOURLY_PARKING for source.
 */
data class ParkingDetailFragmentArgs(
    val streetParkingDataString: String? = null,
    val source: Source = HOURLY_PARKING,
    val referenceId: String? = null,
    val streetParkingData: StreetParkingData? = null,
    val selectedZone: DbklZone? = null,
    val selectedStreet: Street? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingDetailFragmentArgs {
            // The class loader is set before any read so that app-defined Parcelable values such
            // as StreetParkingData can be rebuilt from the bundle with this app's classes.
            bundle.setClassLoader(ParkingDetailFragmentArgs::class.java.classLoader)
            // For this nullable string, an absent key and a key stored as null both end up as
            // null.
            val _streetParkingDataString : String?
            if (bundle.containsKey("streetParkingDataString")) {
                _streetParkingDataString = bundle.getString("streetParkingDataString")
            } else {
                _streetParkingDataString = null
            }
            val _source : Source?
            if (bundle.containsKey("source")) {
                // The check looks at the declared class, not at the stored value, so it gives the
                // same answer on every call; it only decides whether bundle.get is tried at all.
                if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    // bundle.get returns an untyped value; the cast is to the nullable type, so a
                    // stored null gets through here and is rejected just below, while a value of
                    // another type throws ClassCastException.
                    _source = bundle.get("source") as Source?
                } else {
                    throw UnsupportedOperationException(Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // source may be absent but not null: an absent key falls back to HOURLY_PARKING,
                // while an explicit null ends parsing with this exception.
                if (_source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: an empty Bundle gives source = HOURLY_PARKING, with all five other
                // fields null.
                _source = HOURLY_PARKING
            }
            val _referenceId : String?
            if (bundle.containsKey("referenceId")) {
                _referenceId = bundle.getString("referenceId")
            } else {
                _referenceId = null
            }
            // The three model objects follow the same pattern as source, but they accept null, so
            // a key that is present but null just gives null.
            val _streetParkingData : StreetParkingData?
            if (bundle.containsKey("streetParkingData")) {
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
                        Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    _streetParkingData = bundle.get("streetParkingData") as StreetParkingData?
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _streetParkingData = null
            }
            val _selectedZone : DbklZone?
            if (bundle.containsKey("selectedZone")) {
                if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java) ||
                        Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
                    _selectedZone = bundle.get("selectedZone") as DbklZone?
                } else {
                    throw UnsupportedOperationException(DbklZone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _selectedZone = null
            }
            val _selectedStreet : Street?
            if (bundle.containsKey("selectedStreet")) {
                if (Parcelable::class.java.isAssignableFrom(Street::class.java) ||
                        Serializable::class.java.isAssignableFrom(Street::class.java)) {
                    _selectedStreet = bundle.get("selectedStreet") as Street?
                } else {
                    throw UnsupportedOperationException(Street::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _selectedStreet = null
            }
            // Arguments go in by position; streetParkingDataString and referenceId are both
            // String?, so swapping them here or in the constructor would still compile but would
            // mix them up.
            return ParkingDetailFragmentArgs(_streetParkingDataString, _source, _referenceId,
                    _streetParkingData, _selectedZone, _selectedStreet)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingDetailFragmentArgs {
            val _streetParkingDataString : String?
            if (savedStateHandle.contains("streetParkingDataString")) {
                _streetParkingDataString = savedStateHandle["streetParkingDataString"]
            } else {
                _streetParkingDataString = null
            }
            val _source : Source?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    // There is no explicit cast here: the indexed get takes its type parameter
                    // from the declared type of _source, Source?.
                    _source = savedStateHandle["source"]
                } else {
                    throw UnsupportedOperationException(Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A handle entry set to null still counts as contained, so it reaches this check
                // and throws rather than falling back to HOURLY_PARKING.
                if (_source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                // As in fromBundle, a handle without a source entry gives HOURLY_PARKING.
                _source = HOURLY_PARKING
            }
            val _referenceId : String?
            if (savedStateHandle.contains("referenceId")) {
                _referenceId = savedStateHandle["referenceId"]
            } else {
                _referenceId = null
            }
            val _streetParkingData : StreetParkingData?
            if (savedStateHandle.contains("streetParkingData")) {
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
                        Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    _streetParkingData = savedStateHandle["streetParkingData"]
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _streetParkingData = null
            }
            val _selectedZone : DbklZone?
            if (savedStateHandle.contains("selectedZone")) {
                if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java) ||
                        Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
                    _selectedZone = savedStateHandle["selectedZone"]
                } else {
                    throw UnsupportedOperationException(DbklZone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _selectedZone = null
            }
            val _selectedStreet : Street?
            if (savedStateHandle.contains("selectedStreet")) {
                if (Parcelable::class.java.isAssignableFrom(Street::class.java) ||
                        Serializable::class.java.isAssignableFrom(Street::class.java)) {
                    _selectedStreet = savedStateHandle["selectedStreet"]
                } else {
                    throw UnsupportedOperationException(Street::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _selectedStreet = null
            }
            // The order matches the fromBundle call, so the two readers map each key to the same
            // constructor parameter.
            return ParkingDetailFragmentArgs(_streetParkingDataString, _source, _referenceId,
                    _streetParkingData, _selectedZone, _selectedStreet)
        }
    }
}
