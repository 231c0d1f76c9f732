/*
 * Holds the six navigation arguments for the add-more-time bottom sheet and rebuilds them from
 * either a Bundle or a SavedStateHandle. Both companion readers check keys in constructor order
 * and throw on the first argument that is missing or null, so a caller must supply every key; no
 * argument has a default. The class overrides equals, hashCode and toString so that the durations
 * array is compared, hashed and printed by its elements rather than by reference, which keeps the
 * three consistent. Reading changes nothing in the source, except that fromBundle sets the
 * Bundle's class loader.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Arrays
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ParkingUserSession

/**
 * The field order here is the positional order both readers pass to the constructor, so adding or
 * moving a field means updating equals, hashCode, toString and both readers together.
 */
data class ParkingAddMoreTimeBottomSheetFragmentArgs(
  val parkingUserSession: ParkingUserSession,
    val durations: Array<DurationData>,
    val currentDurationDataSelected: DurationData,
    val checkInsufficientBalance: Boolean,
    val reqReferenceId : String,
    val source: ParkingOnStreetPaymentSuccessFragment.Source,
) : NavArgs {
    /**
     * A data class would compare the durations array by identity, so equality is written out by
     * hand; the class check rejects other types and subclasses before the cast below, so that cast
     * cannot fail.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ParkingAddMoreTimeBottomSheetFragmentArgs

        // Fields are compared in constructor order, and the first mismatch returns false.
        if (parkingUserSession != other.parkingUserSession) return false
        // contentEquals compares arrays element by element, so two args with equal contents but
        // different array instances are equal here. hashCode uses contentHashCode, so equal objects
        // still share a hash; the reverse is not implied.
        if (!durations.contentEquals(other.durations)) return false
        if (currentDurationDataSelected != other.currentDurationDataSelected) return false
        if (checkInsufficientBalance != other.checkInsufficientBalance) return false
        if (reqReferenceId != other.reqReferenceId) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Folds the same six fields that equals checks, multiplying the running value by 31 before
     * adding each next hash; for example, hashes 1 and 2 for the first two fields give 31 * 1 + 2
     * = 33 before the third field is added. Int overflow wraps around, which does no harm to a
     * hash.
     */
    override fun hashCode(): Int {
        var result = parkingUserSession.hashCode()
        result = 31 * result + durations.contentHashCode()
        result = 31 * result + currentDurationDataSelected.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + checkInsufficientBalance.hashCode()
        result = 31 * result + reqReferenceId.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    /**
     * Arrays.toString prints each DurationData instead of the array's type and identity hash, in
     * line with how equals treats the array.
     */
    override fun toString(): String = "ParkingAddMoreTimeBottomSheetFragmentArgs(" +
        "parkingUserSession=$parkingUserSession, durations=${Arrays.toString(durations)}," +
        " currentDurationDataSelected=$currentDurationDataSelected, checkInsufficientBalance=$checkInsufficientBalance, reqReferenceId=$reqReferenceId, source=$source)"

    companion object {

        /**
         * JvmStatic lets Java callers call this as a static method on the class. Each key is read
         * in turn, and IllegalArgumentException is thrown as soon as one is absent or holds null,
         * so only a Bundle carrying all six keys yields an instance.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingAddMoreTimeBottomSheetFragmentArgs {
            // Setting the class loader before any read lets the Bundle find the app's own
            // Parcelable classes when it unmarshals them; with the default loader those lookups
            // may fail.
            bundle.classLoader = ParkingAddMoreTimeBottomSheetFragmentArgs::class.java.classLoader
            val __parkingUserSession : ParkingUserSession?
            if (bundle.containsKey("parkingUserSession")) {
                // This checks the class itself at run time; if ParkingUserSession were neither
                // Parcelable nor Serializable, the value could not travel in a Bundle, and
                // UnsupportedOperationException is thrown instead.
                if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    // The untyped get followed by a cast throws ClassCastException if the key
                    // holds an object of another type.
                    __parkingUserSession = bundle.get("parkingUserSession") as ParkingUserSession?
                } else {
                    throw UnsupportedOperationException(ParkingUserSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__parkingUserSession == null) {
                    throw IllegalArgumentException("Argument \"parkingUserSession\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parkingUserSession\" is missing and does not have an android:defaultValue")
            }
            val __durations : Array<DurationData>?
            if (bundle.containsKey("durations")) {
                // The array is read as Parcelable[] and copied into a new Array<DurationData>,
                // casting each element; an element of another type throws ClassCastException, and
                // an empty array is accepted as an empty durations array.
                val __array = bundle.getParcelableArray("durations")
                __durations = if (__array != null) {
                    Array(__array.size) {
                            __array[it] as DurationData
                        }
                } else {
                    throw IllegalArgumentException("Argument \"durations\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"durations\" is missing and does not have an android:defaultValue")
            }
            val __currentDurationDataSelected : DurationData?
            if (bundle.containsKey("currentDurationDataSelected")) {
                // DurationData goes through the same Parcelable-or-Serializable gate as the
                // session before it is read.
                if (Parcelable::class.java.isAssignableFrom(DurationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(DurationData::class.java)) {
                    __currentDurationDataSelected =
                            bundle.get("currentDurationDataSelected") as DurationData?
                } else {
                    throw UnsupportedOperationException(DurationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currentDurationDataSelected == null) {
                    throw IllegalArgumentException("Argument \"currentDurationDataSelected\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentDurationDataSelected\" is missing and does not have an android:defaultValue")
            }
            val checkInsufficientBalance : Boolean
            if (bundle.containsKey("checkInsufficientBalance")) {
                // getBoolean returns false when the stored value is not a Boolean, so only the
                // presence of the key is enforced here; a primitive has no null case to reject.
                checkInsufficientBalance = bundle.getBoolean("checkInsufficientBalance")
            } else {
                throw IllegalArgumentException("Required argument \"checkInsufficientBalance\" is missing and does not have an android:defaultValue")
            }
            val reqReferenceId : String?
            if (bundle.containsKey("reqReferenceId")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, and the check below rejects both.
                reqReferenceId = bundle.getString("reqReferenceId")
                if (reqReferenceId == null) {
                    throw IllegalArgumentException("Argument \"reqReferenceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reqReferenceId\" is missing and does not have an android:defaultValue")
            }
            val __source: ParkingOnStreetPaymentSuccessFragment.Source?
            if (bundle.containsKey("source")) {
                // An enum type passes the Serializable half of this check.
                if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
                    __source = bundle.get("source") as ParkingOnStreetPaymentSuccessFragment.Source?
                } else {
                    throw UnsupportedOperationException(ParkingOnStreetPaymentSuccessFragment.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Every other path has thrown by this point, so smart casts let the nullable locals go
            // to the non-null constructor parameters.
            return ParkingAddMoreTimeBottomSheetFragmentArgs(__parkingUserSession, __durations,
                __currentDurationDataSelected, checkInsufficientBalance, reqReferenceId, __source)
        }

        /**
         * Follows the same rules as fromBundle, but a SavedStateHandle needs no class loader;
         * every key must still be present and non-null.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ParkingAddMoreTimeBottomSheetFragmentArgs {
            val __parkingUserSession : ParkingUserSession?
            if (savedStateHandle.contains("parkingUserSession")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    __parkingUserSession =
                            savedStateHandle.get<ParkingUserSession?>("parkingUserSession")
                } else {
                    throw UnsupportedOperationException(ParkingUserSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__parkingUserSession == null) {
                    throw IllegalArgumentException("Argument \"parkingUserSession\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parkingUserSession\" is missing and does not have an android:defaultValue")
            }
            val __durations : Array<DurationData>?
            if (savedStateHandle.contains("durations")) {
                // The handle returns the array as Array<Parcelable>, and map plus toTypedArray
                // build a new Array<DurationData> by casting each element; a stored null passes
                // through as null to the check below.
                __durations =
                        (savedStateHandle.get<Array<Parcelable>>("durations")?.map{ it as DurationData
                            }?.toTypedArray())
                if (__durations == null) {
                    throw IllegalArgumentException("Argument \"durations\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"durations\" is missing and does not have an android:defaultValue")
            }
            val __currentDurationDataSelected : DurationData?
            if (savedStateHandle.contains("currentDurationDataSelected")) {
                if (Parcelable::class.java.isAssignableFrom(DurationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(DurationData::class.java)) {
                    __currentDurationDataSelected =
                            savedStateHandle.get<DurationData?>("currentDurationDataSelected")
                } else {
                    throw UnsupportedOperationException(DurationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currentDurationDataSelected == null) {
                    throw IllegalArgumentException("Argument \"currentDurationDataSelected\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentDurationDataSelected\" is missing and does not have an android:defaultValue")
            }
            // This is nullable because the handle can hold null under this key even though the
            // argument is a primitive boolean; null is rejected here rather than read as false,
            // which differs from getBoolean in fromBundle.
            val checkInsufficientBalance : Boolean?
            if (savedStateHandle.contains("checkInsufficientBalance")) {
                checkInsufficientBalance = savedStateHandle["checkInsufficientBalance"]
                if (checkInsufficientBalance == null) {
                    throw IllegalArgumentException("Argument \"checkInsufficientBalance\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkInsufficientBalance\" is missing and does not have an android:defaultValue")
            }
            val reqReferenceId : String?
            if (savedStateHandle.contains("reqReferenceId")) {
                reqReferenceId = savedStateHandle["reqReferenceId"]
                if (reqReferenceId == null) {
                    throw IllegalArgumentException("Argument \"reqReferenceId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reqReferenceId\" is missing and does not have an android:defaultValue")
            }
            val __source: ParkingOnStreetPaymentSuccessFragment.Source?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
                    __source =
                            savedStateHandle.get<ParkingOnStreetPaymentSuccessFragment.Source?>("source")
                } else {
                    throw UnsupportedOperationException(ParkingOnStreetPaymentSuccessFragment.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed in the same order as in fromBundle, so both readers produce
            // equal instances for the same stored values.
            return ParkingAddMoreTimeBottomSheetFragmentArgs(__parkingUserSession, __durations,
                __currentDurationDataSelected, checkInsufficientBalance, reqReferenceId, __source)
        }
    }
}
