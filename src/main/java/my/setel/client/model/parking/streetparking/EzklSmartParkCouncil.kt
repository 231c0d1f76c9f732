/*
 * Wraps a list of parking zones so the whole list can travel in one Parcel. Each zone is written
 * with its own writeToParcel and read back with the zone's CREATOR, so both sides must agree on
 * the zone layout.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable

data class EzklSmartParkCouncil(
    val zones: List<EzklParkingZone>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many zone records follow.
        dest.writeInt(zones.size)
        zones.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EzklSmartParkCouncil> {
        override fun createFromParcel(parcel: Parcel): EzklSmartParkCouncil {
            return EzklSmartParkCouncil(
                arrayListOf<EzklParkingZone>().apply {
                    // The range is built once, so the count is read a single time before any zone
                    // is read.
                    for (i in 0 until parcel.readInt()) {
                        add(EzklParkingZone.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<EzklSmartParkCouncil?> {
            return arrayOfNulls(size)
        }
    }
}
