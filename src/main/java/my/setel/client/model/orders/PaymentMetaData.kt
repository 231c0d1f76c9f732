/*
 * Carries an order's card and payment method details, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the five strings in constructor order
 * and CREATOR reads them back in that same order, so adding or reordering a field must change
 * both.
 */
package my.setel.client.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property carries its serialized name in SerializedName, so renaming a Kotlin property keeps the wire
 * key, for example cardId still maps to cardTokenId.
 */
data class PaymentMetaData(
    @SerializedName("cardTokenId")
    val cardId: String? = null,
    @SerializedName("cardBrand")
    val cardBrand: String? = null,
    @SerializedName("cardLastFourDigits")
    val lastFourDigits: String? = null,
    @SerializedName("circleOwnerId")
    val circleOwnerId: String? = null,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(cardId)
            writeString(cardBrand)
            writeString(lastFourDigits)
            writeString(circleOwnerId)
            writeString(paymentMethodId)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMetaData> = object : Parcelable.Creator<PaymentMetaData> {
            // Arguments are positional, so each readString fills the field written in that slot,
            // and nulls come back as null.
            override fun createFromParcel(source: Parcel): PaymentMetaData = PaymentMetaData(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )
            override fun newArray(size: Int): Array<PaymentMetaData?> = arrayOfNulls(size)
        }
    }
}
