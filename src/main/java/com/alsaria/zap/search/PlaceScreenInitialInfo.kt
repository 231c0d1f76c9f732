/*
 * Carries the starting state of a place screen (map position, place id, optional place type id and
 * name, view mode) between Android components as a Parcelable. writeToParcel writes the five
 * fields in a fixed order and the creator reads them back in that same order, so the two must
 * always change together.
 */
package com.alsaria.zap.search

import android.os.Parcel
import android.os.Parcelable
import org.norvevik.g.maps.model.LatLng

data class PlaceScreenInitialInfo(
    val initialPosition: LatLng,
    val initialPlaceId: String,
    val initialPlaceTypeId: String = "",
    val initialPlaceTypeName: String = "",
    val viewMode: ViewMode
) : Parcelable {
    class PlaceScreenInitialInfoCreator : Parcelable.Creator<PlaceScreenInitialInfo> {
        override fun createFromParcel(parcel: Parcel): PlaceScreenInitialInfo {
            return PlaceScreenInitialInfo(
                initialPosition = parcel.readParcelable(PlaceScreenInitialInfo::class.java.classLoader)!!,
                initialPlaceId = parcel.readString()!!,
                initialPlaceTypeId = parcel.readString()!!,
                initialPlaceTypeName = parcel.readString()!!,
                viewMode = ViewMode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PlaceScreenInitialInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(initialPosition, flags)
        dest.writeString(initialPlaceId)
        dest.writeString(initialPlaceTypeId)
        dest.writeString(initialPlaceTypeName)
        dest.writeString(viewMode.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceScreenInitialInfo> = PlaceScreenInitialInfoCreator()
    }
}
