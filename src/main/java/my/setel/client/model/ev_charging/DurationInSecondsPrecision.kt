/*
 * Holds a duration split into days, hours, minutes and seconds, named for Gson JSON mapping and
 * sent between Android components as a Parcelable. Each part defaults to zero yet may be null, so
 * every field is parcelled as an int presence flag followed by a long only when present. The
 * Creator reads the four pairs back in the same days, hours, mins, secs order.
 */
package my.setel.client.model.ev_charging

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DurationInSecondsPrecision (

    @SerializedName("days")
    val days: kotlin.Long? = 0L,

    @SerializedName("hours")
    val hours: kotlin.Long? = 0L,

    @SerializedName("mins")
    val mins: kotlin.Long? = 0L,

    @SerializedName("secs")
    val secs: kotlin.Long? = 0L

) : Parcelable {
    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<DurationInSecondsPrecision> = Creator()
    }

    class Creator : Parcelable.Creator<DurationInSecondsPrecision> {
        override fun createFromParcel(source: Parcel): DurationInSecondsPrecision = DurationInSecondsPrecision(
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() != 0) source.readLong() else null
        )
        override fun newArray(size: Int): Array<DurationInSecondsPrecision?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (days == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(days)
        }
        if (hours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(hours)
        }
        if (mins == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(mins)
        }
        if (secs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(secs)
        }
    }
}
