/*
 * Request carrying one optional reference id, which is serialised to JSON as "referenceId" and
 * passed between Android components through a hand-written Parcelable.
 */
package my.setel.client.model.parking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRParkingHistoryInput(@SerializedName("referenceId") val referenceId: String? = null) :
  Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the id is written, and createFromParcel reads that single string back. Any added
        // field must be written and read in the same order. A null id round-trips as null.
        dest.writeString(referenceId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QRParkingHistoryInput> = object :
          Parcelable.Creator<QRParkingHistoryInput> {
            override fun createFromParcel(parcel: Parcel): QRParkingHistoryInput {
                return QRParkingHistoryInput(referenceId = parcel.readString())
            }

            override fun newArray(size: Int): Array<QRParkingHistoryInput?> {
                return arrayOfNulls(size)
            }
        }

    }
}
