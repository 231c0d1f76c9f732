/*
 * Holds a recipient reference that is nested in the transfer confirmation. It is a Gson field, and
 * its single string is written and read in the confirmation's Parcel at the point where the parent
 * delegates.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DuitNowTransferMetaData(

    @SerializedName("recipientReference")
    val recipientReference: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DuitNowTransferMetaData> {
        override fun createFromParcel(parcel: Parcel): DuitNowTransferMetaData {
            // Reads only the one string written above, leaving the parcel positioned for whatever
            // the caller reads next.
            return DuitNowTransferMetaData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DuitNowTransferMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DuitNowTransferMetaData> = Creator()
    }
}
