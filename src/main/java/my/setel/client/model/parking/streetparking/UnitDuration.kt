/*
 * Lists the duration units. Gson maps them from lowercase JSON strings, and they pass through
 * Parcels as their constant names.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class UnitDuration(val value: String) : Parcelable {
    @SerializedName("minute")
    MINUTE("minute"),

    @SerializedName("hour")
    HOUR("hour"),

    @SerializedName("day")
    DAY("day");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name, such as HOUR, is written rather than value "hour", because
        // createFromParcel rebuilds it with valueOf.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<UnitDuration> {
        override fun createFromParcel(parcel: Parcel): UnitDuration {
            // A null or unrecognised string throws here instead of yielding a default.
            return UnitDuration.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UnitDuration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitDuration> = Creator()
    }
}
