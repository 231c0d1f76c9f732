/*
 * Carries a payment id and owner id, read from JSON by Gson and passed through Android Parcels,
 * where writeToParcel and Creator must keep the same field order.
 */
package my.setel.client.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CirclesPaymentData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("ownerId")
    val ownerId: String? = null
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(ownerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CirclesPaymentData> {
        override fun createFromParcel(parcel: Parcel): CirclesPaymentData {
            return CirclesPaymentData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CirclesPaymentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CirclesPaymentData> = Creator()
    }
}
