/*
 * Records whether a monthly parking pass is held and when it ends. Gson fills it from JSON, and it
 * travels between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same order: the endTime string first, then the flag-coded Boolean.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MonthlyPass(
    @SerializedName("endTime") val endTime: String? = null,
    @SerializedName("hasMonthlyPass") val hasMonthlyPass: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endTime)
        // A leading 1/0 marks whether the nullable value follows
        if (hasMonthlyPass != null) {
            parcel.writeInt(1)
            // For example, true writes 1,1, false writes 1,0 and null writes only 0, so null stays
            // distinct from false.
            parcel.writeInt(if (hasMonthlyPass) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<MonthlyPass> {
        override fun createFromParcel(parcel: Parcel): MonthlyPass {
            return MonthlyPass(
                endTime = parcel.readString(),
                hasMonthlyPass = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MonthlyPass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyPass> = Creator()
    }
}
