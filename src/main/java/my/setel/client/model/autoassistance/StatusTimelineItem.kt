/*
 * Records one timeline entry, holding its creation time as a raw string, an id and the status
 * text, mapped by Gson and passed between Android components as a Parcelable. All three values are
 * strings that are written and read in the same fixed order.
 */
package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatusTimelineItem(
    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("status")
    val status: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        dest.writeString(id)
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StatusTimelineItem> {
        override fun createFromParcel(parcel: Parcel): StatusTimelineItem {
            // Reads createdAt, id and status in write order, and any null comes back as null.
            return StatusTimelineItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StatusTimelineItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusTimelineItem> = Creator()
    }
}
