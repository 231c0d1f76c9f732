/*
 * Describes a zone by name, optional id and optional session limit, parsed by Gson and moved
 * through a Parcel. Each nullable Int is stored as a flag followed by the value when present. For
 * example, zoneId 5 with no session limit writes: name, 1, 5, 0.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EzklSmartParkZone(
    @SerializedName(value = "zone", alternate = ["zoneName"])
    val zoneName: String? = null,
    @SerializedName("zoneId")
    val zoneId: Int? = null,
    @SerializedName("maxHoursPerSession")
    val maxHoursPerSession: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zoneName)
        // Each optional value is preceded by a presence flag
        if (zoneId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(zoneId)
        }
        if (maxHoursPerSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxHoursPerSession)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EzklSmartParkZone> {
        override fun createFromParcel(parcel: Parcel): EzklSmartParkZone {
            // The two flag checks are written differently but mean the same thing: a flag of 0
            // gives null, and any other flag means the next int is the value.
            return EzklSmartParkZone(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<EzklSmartParkZone?> {
            return arrayOfNulls(size)
        }
    }
}
