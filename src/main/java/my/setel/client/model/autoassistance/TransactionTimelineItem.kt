/*
 * Holds one timeline entry of a transaction, which Gson fills from JSON, with the "_id" key mapped
 * onto id. It is written to and read from an Android Parcel by position: createdAt, then amount as
 * a Serializable, then id, transactionId and status as strings. The companion's CREATOR exposes
 * the Creator to the framework.
 */
package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class TransactionTimelineItem(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        // Unlike Transaction, amount comes second here, so each class needs its own matching
        // reader.
        dest.writeSerializable(amount)
        dest.writeString(id)
        dest.writeString(transactionId)
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransactionTimelineItem> {
        override fun createFromParcel(parcel: Parcel): TransactionTimelineItem {
            // The read order mirrors writeToParcel exactly; any reordering on one side corrupts
            // every later field.
            return TransactionTimelineItem(
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionTimelineItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so code that unparcels this class can find the Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionTimelineItem> = Creator()
    }
}
