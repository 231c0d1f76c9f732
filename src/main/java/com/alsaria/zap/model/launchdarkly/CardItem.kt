/*
 * Holds nullable cashback and fee amounts read by Gson, and passes them between Android components
 * as a Parcelable through CREATOR.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CardItem(
    @SerializedName("cashback")
    val cashback: BigDecimal? = null,

    @SerializedName("fee")
    val fee: BigDecimal? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes cashback before fee, and createFromParcel reads them back in that same order because
     * the entries carry no names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(cashback)
        dest.writeSerializable(fee)
    }

    class Creator : Parcelable.Creator<CardItem> {
        override fun createFromParcel(parcel: Parcel): CardItem =
            CardItem(parcel.readSerializable() as BigDecimal?, parcel.readSerializable() as BigDecimal?)

        override fun newArray(size: Int): Array<CardItem?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs in order to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardItem> = Creator()
    }
}
