/*
 * Holds one time slot as a start and end string, filled by Gson from the JSON names shown, plus a
 * nullable selected flag, and can be passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same order: two strings, then a
 * presence int, then the flag only when present.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NextPassAvailableDates(
        @SerializedName("startTime") val startTime: String? = null,
        @SerializedName("endTime") val endTime: String? = null,
        val selected: Boolean? = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startTime)
        dest.writeString(endTime)
        // A marker int comes before the flag so that null survives the round trip: null writes 0
        // alone, true writes 1 then 1, and false writes 1 then 0.
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (selected) 1 else 0))
        }
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<NextPassAvailableDates> = Creator()
    }

    class Creator : Parcelable.Creator<NextPassAvailableDates> {
        override fun createFromParcel(parcel: Parcel): NextPassAvailableDates {
            // Kotlin evaluates arguments left to right, so the second readInt runs only when the
            // marker was non-zero, which matches how writeToParcel writes the flag.
            return NextPassAvailableDates(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NextPassAvailableDates?> {
            return arrayOfNulls(size)
        }
    }


}
