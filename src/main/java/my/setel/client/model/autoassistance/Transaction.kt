/*
 * Holds one transaction record that Gson fills from JSON through the serialized names, and lets it
 * be passed through an Android Parcel. writeToParcel and Creator.createFromParcel must agree on
 * the field order: the amount as a Serializable, then taxInvoiceNumber, paymentMethod,
 * transactionId and status as strings.
 */
package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("taxInvoiceNumber")
    val taxInvoiceNumber: String? = null,
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable accepts a null BigDecimal, and createFromParcel's nullable cast reads
        // it back as null.
        dest.writeSerializable(amount)
        dest.writeString(taxInvoiceNumber)
        dest.writeString(paymentMethod)
        dest.writeString(transactionId)
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            // Values are read by position in the same order writeToParcel wrote them, so swapping
            // any two strings would silently mix up fields.
            return Transaction(
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }
}
