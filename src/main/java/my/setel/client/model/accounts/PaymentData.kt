/*
 * Maps a payment's JSON fields and lets Android pass the object between components in a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the four fields in the same order, amount
 * first and then type, to and typeText.
 */
package my.setel.client.model.accounts

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("to")
    val to: String? = null,
    @SerializedName("typeText")
    val typeText: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * amount is written as a Serializable, so a null BigDecimal survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.amount)
        dest.writeString(this.type)
        dest.writeString(this.to)
        dest.writeString(this.typeText)
    }

    class Creator : Parcelable.Creator<PaymentData> {
        /**
         * Reads fields back in write order; the nullable cast accepts a null amount.
         */
        override fun createFromParcel(source: Parcel): PaymentData = PaymentData(
            source.readSerializable() as BigDecimal?,
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<PaymentData?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentData> = Creator()
    }
}
