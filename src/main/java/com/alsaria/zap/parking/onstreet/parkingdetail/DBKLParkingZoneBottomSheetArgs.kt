/*
 * Holds the navigation arguments for the DBKL parking zone bottom sheet, which is a single
 * required array of EzklParkingZone. It can be rebuilt either from a Bundle or from a
 * SavedStateHandle. Both factories cast each stored Parcelable back to EzklParkingZone and throw
 * IllegalArgumentException when the key is absent or its value is null. Equality and hashing are
 * overridden to compare array contents.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.parking.streetparking.EzklParkingZone

data class DBKLParkingZoneBottomSheetArgs(
    val ezklParkingZones: Array<EzklParkingZone>,
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DBKLParkingZoneBottomSheetArgs {
            // Set the bundle's class loader first so that the EzklParkingZone parcelables
            // unmarshal with this app's classes rather than the system default.
            bundle.classLoader = DBKLParkingZoneBottomSheetArgs::class.java.classLoader
            val __ezklParkingZones: Array<EzklParkingZone>?
            if (bundle.containsKey("ezklParkingZones")) {
                val __array = bundle.getParcelableArray("ezklParkingZones")
                __ezklParkingZones =
                    if (__array != null) {
                        // getParcelableArray yields Array<Parcelable>, so each element is cast
                        // individually; an element of any other type throws ClassCastException
                        // here.
                        __array.map {
                            it as EzklParkingZone
                        }
                            .toTypedArray()
                    } else {
                        null
                    }
                if (__ezklParkingZones == null) {
                    throw IllegalArgumentException("Argument \"ezklParkingZones\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Absence of the key is an error, distinct from a present key mapped to null,
                // which is handled above.
                throw IllegalArgumentException("Required argument \"ezklParkingZones\" is missing and does not have an android:defaultValue")
            }
            return DBKLParkingZoneBottomSheetArgs(
                ezklParkingZones = __ezklParkingZones,
            )
        }

        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            DBKLParkingZoneBottomSheetArgs {
            val __ezklParkingZones: kotlin.Array<my.setel.client.model.parking.streetparking.EzklParkingZone>?
            if (savedStateHandle.contains("ezklParkingZones")) {
                __ezklParkingZones =
                    savedStateHandle.get<Array<Parcelable>>("ezklParkingZones")?.map {
                            it as my.setel.client.model.parking
                                .streetparking.EzklParkingZone
                        }?.toTypedArray()
                if (__ezklParkingZones == null) {
                    throw IllegalArgumentException(
                        "Argument \"ezklParkingZones\" is marked as non-null but was passed a null value",
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"ezklParkingZones\" is missing and does not have an android:defaultValue",
                )
            }
            return DBKLParkingZoneBottomSheetArgs(
                ezklParkingZones = __ezklParkingZones,
            )
        }
    }

    /**
     * Array properties in a data class compare by reference, so equality is redefined to compare
     * element by element; two args built from separate arrays with equal zones are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DBKLParkingZoneBottomSheetArgs) return false

        if (!ezklParkingZones.contentEquals(other.ezklParkingZones)) return false

        return true
    }

    /**
     * Uses the content-based hash so it stays consistent with the contentEquals check in equals.
     */
    override fun hashCode(): Int = ezklParkingZones.contentHashCode()
}
