/*
 * Describes a pass the user already holds: a nullable monthly-pass flag plus start and end times
 * kept as raw strings. Gson parses it, and it can be passed as a Parcelable.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExistedPass(
        @SerializedName("hasMonthlyPass")
        val hasMonthlyPass: Boolean? = null,

        @SerializedName("startTime")
        val startTime: String? = null,

        @SerializedName("endTime")
        val endTime: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExistedPass> = ExistedPass.Creator()
    }

    class Creator : Parcelable.Creator<ExistedPass> {
        override fun createFromParcel(parcel: Parcel): ExistedPass {
            // Reads the flag with the same presence-flag pattern that writeToParcel uses, then the
            // two strings in the order they were written.
            return ExistedPass(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ExistedPass?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hasMonthlyPass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasMonthlyPass) 1 else 0)
        }

        // writeString accepts null, so missing times round-trip as null without a separate
        // presence flag.
        dest.writeString(startTime)
        dest.writeString(endTime)
    }
}
