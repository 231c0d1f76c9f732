/*
 * Carries a from/to pair of integers between Android components by writing both as ints into a
 * Parcel and reading them back.
 */
package my.setel.client.model.stations

import android.os.Parcel
import android.os.Parcelable

data class TimeSlot(val from:Int, val to:Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(from)
        dest.writeInt(to)
    }

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            // Kotlin evaluates arguments left to right, so the first int read becomes from,
            // matching the write order.
            return TimeSlot(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }
}
