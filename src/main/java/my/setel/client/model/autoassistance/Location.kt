/*
 * Carries a place record (state name, optional coordinates, free-text remark) that Gson fills from
 * JSON keys and that Android can pass between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order (stateName, latitude, remark,
 * longitude), so adding or reordering a field means changing both.
 */
package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("stateName")
    val stateName: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("remark")
    val remark: String? = null,

    @SerializedName("longitude")
    val longitude: Double? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stateName)
        // Nullable doubles are preceded by a presence flag (0 = null, 1 = value follows)
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        dest.writeString(remark)
        if (longitude == null) {
            dest.writeInt(0)
            // Returning here leaves the stream ending on the 0 flag, which is what the reader's
            // null branch expects.
            return
        }
        dest.writeInt(1)
        dest.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Example: a null latitude writes only int 0, so the reader skips readDouble and its
            // next readString yields remark.
            return Location(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}
