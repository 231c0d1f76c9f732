package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import u5.c_2

/**
 * Entry in a transaction's timeline; "_id" in the payload maps to id.
 */
data class TransactionTimelineItem(
    @c_2("createdAt")
    val createdAt: String? = null,
    @c_2("amount")
    val amount: BigDecimal? = null,
    @c_2("_id")
    val id: String? = null,
    @c_2("transactionId")
    val transactionId: String? = null,
    @c_2("status")
    val status: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        // Serialized rather than written as a double, so the exact decimal amount and a null
        // survive the parcel round trip.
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
            // Read order must match writeToParcel: created time first, then amount, then the three
            // strings.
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
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionTimelineItem> = Creator()
    }
}
