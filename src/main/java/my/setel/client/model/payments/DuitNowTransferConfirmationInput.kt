/*
 * Carries a transfer confirmation as a Gson-mapped body that can also travel through an Android
 * Parcel. writeToParcel writes the four strings and then hands meta the same parcel. Creator reads
 * them back in that exact order, so a change to one side must be mirrored in the other.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DuitNowTransferConfirmationInput(

    @SerializedName("amount")
    val amount: String,

    @SerializedName("pinToken")
    val pinToken: String? = null,

    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,

    @SerializedName("cardId")
    val cardId: String? = null,

    @SerializedName("meta")
    val meta: DuitNowTransferMetaData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(pinToken)
        parcel.writeString(paymentMethodId)
        parcel.writeString(cardId)
        meta.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DuitNowTransferConfirmationInput> {
        override fun createFromParcel(parcel: Parcel): DuitNowTransferConfirmationInput {
            // The non-null assertion restores amount's type, the three optional strings may come
            // back null, and meta is read last to match the write order.
            return DuitNowTransferConfirmationInput(parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    DuitNowTransferMetaData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DuitNowTransferConfirmationInput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DuitNowTransferConfirmationInput> = Creator()
    }
}
