/*
 * Holds an operating-hours pair as two nullable strings, filled by Gson from the matching JSON
 * names, and can be passed between Android components as a Parcelable.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OperationTime(
        @SerializedName("operationFrom") val operationFrom: String? = null,
        @SerializedName("operationTo") val operationTo: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, operationFrom then operationTo, or the two
     * values come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operationFrom)
        dest.writeString(operationTo)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OperationTime> = Creator()
    }

    class Creator : Parcelable.Creator<OperationTime> {
        override fun createFromParcel(parcel: Parcel): OperationTime {
            return OperationTime(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OperationTime?> {
            return arrayOfNulls(size)
        }
    }


}
