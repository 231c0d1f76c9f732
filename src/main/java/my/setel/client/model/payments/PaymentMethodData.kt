/*
 * Holds the payment details for one method, filled by Gson from the JSON keys named in the
 * annotations, and carries them between Android components as a Parcelable. writeToParcel writes
 * each field in turn, and the nested card schema writes itself. Creator.createFromParcel reads the
 * values back in the same sequence and builds the schema through CardSchema.CREATOR, so any field
 * added to one side must be added at the same position on the other.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout is cardId, a 0/1 presence flag for cardSchema followed by its fields, subWalletId,
 * amount, lastFourDigits, isVirtualCard; writer and reader must keep this order.
 */
data class PaymentMethodData(
    @SerializedName("creditCardId") val cardId: String? = null,
    @SerializedName("cardSchema") val cardSchema: CardSchema? = null,
    @SerializedName("subWalletId") val subWalletId: String? = null,
    @SerializedName("balance") val amount: BigDecimal? = null,
    @SerializedName("lastFourDigits") val lastFourDigits: String? = null,
    @SerializedName("isVirtualCard") val isVirtualCard: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodData> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentMethodData> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodData =
            PaymentMethodData(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else CardSchema.CREATOR.createFromParcel(parcel) },
                parcel.readString(), parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            )

        override fun newArray(size: Int): Array<PaymentMethodData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
        if (cardSchema == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cardSchema.writeToParcel(dest, flags)
        }
        dest.writeString(subWalletId)
        // The amount is written as a Serializable, so a null amount is written as null and read
        // back as null.
        dest.writeSerializable(amount)
        dest.writeString(lastFourDigits)
        dest.writeValue(isVirtualCard)
    }
}
