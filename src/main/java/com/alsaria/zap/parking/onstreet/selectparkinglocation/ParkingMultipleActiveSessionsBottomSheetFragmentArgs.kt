/*
 * Rebuilds the four navigation arguments of a bottom sheet about several active parking sessions
 * from either a Bundle or a SavedStateHandle, and returns them as one immutable data class. Both
 * factory methods read the same four keys in the same order: the street parking data, the user
 * session, then the two request-key strings. Every argument is required and non-null, so the first
 * missing key or null value stops the read with an IllegalArgumentException before later keys are
 * looked at. The class holds no state beyond its four properties.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * The two request-key strings travel with the parking objects, but only their presence and
 * non-null value are checked, never their content.
 */
data class ParkingMultipleActiveSessionsBottomSheetFragmentArgs(
    val streetParkingData: StreetParkingData,
    val parkingUserSession: ParkingUserSession,
    val addNewSessionRequestKey: String,
    val extendSessionRequestKey: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingMultipleActiveSessionsBottomSheetFragmentArgs {
            // The class loader is set before any read so that custom Parcelable types such as
            // StreetParkingData can be unparcelled from the bundle; without it, bundle.get may be
            // unable to find those classes.
            bundle.classLoader = ParkingMultipleActiveSessionsBottomSheetFragmentArgs::class.java.classLoader
            val __streetParkingData : StreetParkingData?
            if (bundle.containsKey("streetParkingData")) {
                // The type check looks at the declared class, not the stored value, so it gives
                // the same answer on every call; a type that is neither Parcelable nor
                // Serializable fails here with UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java) || Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                    // bundle.get returns Any?, and casting to the nullable type lets a stored null
                    // reach the explicit check below, while a value of an unrelated type fails the
                    // cast with ClassCastException.
                    __streetParkingData = bundle.get("streetParkingData") as StreetParkingData?
                } else {
                    throw UnsupportedOperationException(StreetParkingData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key mapped to null is reported apart from a missing key, so the message tells
                // which of the two cases occurred.
                if (__streetParkingData == null) {
                    throw IllegalArgumentException("Argument \"streetParkingData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streetParkingData\" is missing and does not have an android:defaultValue")
            }
            // Same sequence of presence check, type check and null check as above, applied to the
            // user session.
            val __parkingUserSession : ParkingUserSession?
            if (bundle.containsKey("parkingUserSession")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) || Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    __parkingUserSession = bundle.get("parkingUserSession") as ParkingUserSession?
                } else {
                    throw UnsupportedOperationException(ParkingUserSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__parkingUserSession == null) {
                    throw IllegalArgumentException("Argument \"parkingUserSession\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parkingUserSession\" is missing and does not have an android:defaultValue")
            }
            // Strings need no type check; getString returns null both for a stored null and for a
            // value of another type, and either case reaches the null check below.
            val __addNewSessionRequestKey : String?
            if (bundle.containsKey("addNewSessionRequestKey")) {
                __addNewSessionRequestKey = bundle.getString("addNewSessionRequestKey")
                if (__addNewSessionRequestKey == null) {
                    throw IllegalArgumentException("Argument \"addNewSessionRequestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addNewSessionRequestKey\" is missing and does not have an android:defaultValue")
            }
            val __extendSessionRequestKey : String?
            if (bundle.containsKey("extendSessionRequestKey")) {
                __extendSessionRequestKey = bundle.getString("extendSessionRequestKey")
                if (__extendSessionRequestKey == null) {
                    throw IllegalArgumentException("Argument \"extendSessionRequestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"extendSessionRequestKey\" is missing and does not have an android:defaultValue")
            }
            // All four locals are smart-cast to non-null here, since every null path above has
            // already thrown.
            return ParkingMultipleActiveSessionsBottomSheetFragmentArgs(__streetParkingData, __parkingUserSession, __addNewSessionRequestKey, __extendSessionRequestKey)
        }

        /**
         * Mirrors fromBundle key for key, but sets no class loader and reads values through the
         * handle's typed get calls.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ParkingMultipleActiveSessionsBottomSheetFragmentArgs {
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
            val __parkingUserSession : ParkingUserSession?
            if (savedStateHandle.contains("parkingUserSession")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) || Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    __parkingUserSession = savedStateHandle.get<ParkingUserSession?>("parkingUserSession")
                } else {
                    throw UnsupportedOperationException(ParkingUserSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__parkingUserSession == null) {
                    throw IllegalArgumentException("Argument \"parkingUserSession\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parkingUserSession\" is missing and does not have an android:defaultValue")
            }
            val __addNewSessionRequestKey : String?
            if (savedStateHandle.contains("addNewSessionRequestKey")) {
                // The indexed get takes its String? type from the declared local.
                __addNewSessionRequestKey = savedStateHandle["addNewSessionRequestKey"]
                if (__addNewSessionRequestKey == null) {
                    throw IllegalArgumentException("Argument \"addNewSessionRequestKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addNewSessionRequestKey\" is missing and does not have an android:defaultValue")
            }
            val __extendSessionRequestKey : String?
            if (savedStateHandle.contains("extendSessionRequestKey")) {
                __extendSessionRequestKey = savedStateHandle["extendSessionRequestKey"]
                if (__extendSessionRequestKey == null) {
                    throw IllegalArgumentException("Argument \"extendSessionRequestKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"extendSessionRequestKey\" is missing and does not have an android:defaultValue")
            }
            // Builds the same data class as fromBundle, so both entry points yield equal objects
            // for equal inputs.
            return ParkingMultipleActiveSessionsBottomSheetFragmentArgs(__streetParkingData, __parkingUserSession, __addNewSessionRequestKey, __extendSessionRequestKey)
        }
    }
}
