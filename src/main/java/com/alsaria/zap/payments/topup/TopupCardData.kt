/*
 * Carries a card topup's redirect URL, response URL, amount and reference id. Gson reads it by the
 * serialized field names, and it can be passed between Android components as a Parcelable.
 */
package com.alsaria.zap.payments.topup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TopupCardData(
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("responseUrl")
    val responseUrl: String?,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("referenceId")
    val referenceId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(redirectUrl)
            writeString(responseUrl)
            // Write order must match the read order in createFromParcel; the amount goes as a
            // Serializable because Parcel has no BigDecimal writer.
            writeSerializable(amount)
            writeString(referenceId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopupCardData> {

        /**
         * Reads the fields in the same order writeToParcel wrote them; the non-null BigDecimal
         * cast relies on amount never being written as null.
         */
        override fun createFromParcel(parcel: Parcel): TopupCardData {
            return TopupCardData(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopupCardData?> {
            return arrayOfNulls(size)
        }
    }
}
