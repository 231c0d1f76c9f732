/*
 * Holds three yes-or-no results of a location check and passes them through an Android Parcel as
 * three ints, 1 for true and 0 for false.
 */
package com.alsaria.zap.fuel.purchase

import android.os.Parcel
import android.os.Parcelable

data class LocationValidator(
    val isLocationAccuracyWeak: Boolean = false,
    val isLocationOutdated: Boolean = false,
    val isUserOnStation: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocationValidator> {
        override fun createFromParcel(parcel: Parcel): LocationValidator {
            // The ints are read in the same order writeToParcel writes them: accuracy, outdated,
            // then on-station. Any nonzero int reads as true.
            return LocationValidator(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LocationValidator?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isLocationAccuracyWeak) 1 else 0)
        dest.writeInt(if (isLocationOutdated) 1 else 0)
        dest.writeInt(if (isUserOnStation) 1 else 0)
    }
}
