/*
 * Rebuilds the search screen's nine navigation arguments from either a Bundle or a
 * SavedStateHandle. Both factories read the same keys in the same order. A value is taken only
 * when its key is present; otherwise the constructor's default is used: null for the optional
 * fields, HOURLY_PARKING for source and EXISTING_SEARCH_PAGE for navigationType. Object values are
 * read only after checking that their class is Parcelable or Serializable, and the two enum fields
 * reject an explicit null. The results go to the constructor by position, so the argument order
 * must match the property order.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import java.io.Serializable
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Only source and navigationType are non-null. Every property has a default, so callers can build
 * the arguments directly, naming just the fields they need. As a data class, two instances with
 * the same field values compare equal.
 */
data class SearchParkingOnStreetFragmentArgs(
    val location: UserLocation? = null,
    val locationString: String? = null,
    val councilId: String? = null,
    val councilName: String? = null,
    val masterCouncilName: String? = null,
    val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
    val streetParkingData: StreetParkingData? = null,
    val streetParkingDataString: String? = null,
    val navigationType: SearchParkingOnStreetFragment.StreetSearchPageNavigationType = SearchParkingOnStreetFragment.StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE,
) : NavArgs {
    /**
     * The companion keeps no state; each factory builds a fresh instance from the container it is
     * given.
     */
    companion object {
        /**
         * This makes fromBundle callable from Java as a static method on the class.
         * fromSavedStateHandle has no such annotation, so Java reaches it through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchParkingOnStreetFragmentArgs {
            // The loader must be set before any read, so that the Bundle can unmarshal the app's
            // own Parcelable classes such as UserLocation and StreetParkingData when it unparcels
            // its contents.
            bundle.classLoader = SearchParkingOnStreetFragmentArgs::class.java.classLoader
            // An absent key gives null, and a key stored with a null value also gives null, so the
            // two cases cannot be told apart afterwards.
            val __location : UserLocation?
            if (bundle.containsKey("location")) {
                // This check runs only when the key is present. If UserLocation implements neither
                // interface, any Bundle that carries the key fails with
                // UnsupportedOperationException, while a Bundle without the key still succeeds.
                if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
                    // get returns an untyped value. If a different type was stored under this key,
                    // the cast throws ClassCastException here rather than returning null.
                    __location = bundle.get("location") as UserLocation?
                } else {
                    throw UnsupportedOperationException(UserLocation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __location = null
            }
            // Unlike the object fields, Bundle.getString returns null instead of throwing when the
            // stored value is not a String.
            val __locationString : String?
            if (bundle.containsKey("locationString")) {
                __locationString = bundle.getString("locationString")
            } else {
                __locationString = null
            }
            val __councilId : String?
            if (bundle.containsKey("councilId")) {
                __councilId = bundle.getString("councilId")
            } else {
                __councilId = null
            }
            val __councilName : String?
            if (bundle.containsKey("councilName")) {
                __councilName = bundle.getString("councilName")
            } else {
                __councilName = null
            }
            val __masterCouncilName : String?
            if (bundle.containsKey("masterCouncilName")) {
                __masterCouncilName = bundle.getString("masterCouncilName")
            } else {
                __masterCouncilName = null
            }
            // The local is nullable only so the explicit null check can run. An absent key falls
            // back to the default, while a present key holding null throws, so omitting the
            // argument and passing null behave differently.
            val __source : ParkingOnStreetSetupPageFragment.Source?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                    __source = bundle.get("source") as ParkingOnStreetSetupPageFragment.Source?
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ParkingOnStreetSetupPageFragment.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This must stay equal to the constructor default and to the same branch in
                // fromSavedStateHandle. Otherwise an omitted argument would give different results
                // depending on how the arguments were built.
                __source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING
            }
            // Unlike source, this object field accepts null. A missing key and a null value both
            // leave it null.
            val __streetParkingData : StreetParkingData?
            if (bundle.containsKey("streetParkingData")) {
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
                    Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    __streetParkingData =
                        bundle.get("streetParkingData") as StreetParkingData?
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __streetParkingData = null
            }
            // This is read independently of streetParkingData. Either, both or neither may be set,
            // and nothing here checks that they agree.
            val __streetParkingDataString : String?
            if (bundle.containsKey("streetParkingDataString")) {
                __streetParkingDataString = bundle.getString("streetParkingDataString")
            } else {
                __streetParkingDataString = null
            }
            // The same rule as source applies: absent means EXISTING_SEARCH_PAGE, and a present
            // null throws IllegalArgumentException.
            val __navigationType : SearchParkingOnStreetFragment.StreetSearchPageNavigationType?
            if (bundle.containsKey("navigationType")) {
                if (Parcelable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java)) {
                    __navigationType = bundle.get("navigationType") as SearchParkingOnStreetFragment.StreetSearchPageNavigationType?
                    if (__navigationType == null) {
                        throw IllegalArgumentException("Argument \"navigationType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This must stay equal to the constructor default and to the matching branch in
                // fromSavedStateHandle.
                __navigationType = SearchParkingOnStreetFragment.StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE
            }
            // Every branch either assigns a non-null value to __source and __navigationType or
            // throws, so both can be passed where the constructor needs non-null types. The
            // arguments are positional, so reordering the constructor properties would silently
            // swap the strings, which share a type.
            return SearchParkingOnStreetFragmentArgs(__location, __locationString, __councilId, __councilName, __masterCouncilName,
              __source, __streetParkingData, __streetParkingDataString, __navigationType)
        }

        /**
         * This mirrors fromBundle key by key. It tests presence with contains and reads through
         * the typed get. Because it has no class-loader step, the fields depend entirely on what
         * the handle already holds.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchParkingOnStreetFragmentArgs {
            val __location : UserLocation?
            if (savedStateHandle.contains("location")) {
                if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
                    // The type parameter only tells get what to return; it does not convert the
                    // stored value. A value of another type is not turned into null.
                    __location = savedStateHandle.get<UserLocation?>("location")
                } else {
                    throw UnsupportedOperationException(UserLocation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __location = null
            }
            val __locationString : String?
            if (savedStateHandle.contains("locationString")) {
                // An absent key and a stored null both yield null for each of these string fields.
                __locationString = savedStateHandle.get<String?>("locationString")
            } else {
                __locationString = null
            }
            val __councilId : String?
            if (savedStateHandle.contains("councilId")) {
                __councilId = savedStateHandle.get<String?>("councilId")
            } else {
                __councilId = null
            }
            val __councilName : String?
            if (savedStateHandle.contains("councilName")) {
                __councilName = savedStateHandle.get<String?>("councilName")
            } else {
                __councilName = null
            }
            val __masterCouncilName : String?
            if (savedStateHandle.contains("masterCouncilName")) {
                __masterCouncilName = savedStateHandle.get<String?>("masterCouncilName")
            } else {
                __masterCouncilName = null
            }
            // A missing key takes the default, and a present key holding null throws. With a
            // handle, that null can come from a set call made after the screen was created.
            val __source : ParkingOnStreetSetupPageFragment.Source?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                    __source = savedStateHandle.get<ParkingOnStreetSetupPageFragment.Source?>("source")
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ParkingOnStreetSetupPageFragment.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This must match the constructor default and the Bundle path, so both factories
                // agree when source is omitted.
                __source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING
            }
            val __streetParkingData : StreetParkingData?
            if (savedStateHandle.contains("streetParkingData")) {
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) ||
                    Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    // This accepts null in the same way as the Bundle path, so a present key
                    // holding null leaves the field null without an error.
                    __streetParkingData = savedStateHandle.get<StreetParkingData?>("streetParkingData")
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __streetParkingData = null
            }
            val __streetParkingDataString : String?
            if (savedStateHandle.contains("streetParkingDataString")) {
                // As in fromBundle, no check ties this string to streetParkingData.
                __streetParkingDataString = savedStateHandle.get<String?>("streetParkingDataString")
            } else {
                __streetParkingDataString = null
            }
            // The same absent-versus-null rule as source applies, so an explicit null stored in
            // the handle makes the whole call fail.
            val __navigationType : SearchParkingOnStreetFragment.StreetSearchPageNavigationType?
            if (savedStateHandle.contains("navigationType")) {
                if (Parcelable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java)) {
                    __navigationType =
                            savedStateHandle.get<SearchParkingOnStreetFragment.StreetSearchPageNavigationType?>("navigationType")
                    if (__navigationType == null) {
                        throw IllegalArgumentException("Argument \"navigationType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This must match the constructor default and the Bundle path.
                __navigationType = SearchParkingOnStreetFragment.StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE
            }
            // The constructor receives the same positional order as in fromBundle. Keeping both
            // calls aligned with the property list stops the two factories from producing
            // different objects for the same keys.
            return SearchParkingOnStreetFragmentArgs(__location, __locationString, __councilId, __councilName, __masterCouncilName,
              __source, __streetParkingData, __streetParkingDataString, __navigationType)
        }
    }
}
