/*
 * Pairs a ZoneTimeParking with an optional display title and a selection flag, for passing a
 * selectable zone through a Parcel. Writing and reading follow the same order: zone, then title,
 * then flag.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class SelectParkingZone(
    val zoneTimeParking: ZoneTimeParking,
    val title: String? = null,
    val isSelected: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The zone is written inline with no type header, so createFromParcel reads it back with
        // its creator at this same position.
        zoneTimeParking.writeToParcel(dest, flags)
        dest.writeString(title)
        // True is stored as 1 and false as 0; any non-zero int reads back as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SelectParkingZone> {
        override fun createFromParcel(parcel: Parcel) = SelectParkingZone(
            parcelableCreator<ZoneTimeParking>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = Array<SelectParkingZone?>(size) { null }
    }
}
