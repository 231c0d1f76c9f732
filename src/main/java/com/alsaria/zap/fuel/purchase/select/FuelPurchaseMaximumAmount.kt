/*
 * Holds an upper purchase limit as both a money amount and a volume. It is read from JSON through
 * the Gson names and passed between Android components as a Parcelable.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

internal data class FuelPurchaseMaximumAmount(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("volume")
    val volume: BigDecimal,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Amount is written before volume, and createFromParcel reads them back in that same
        // order, so the two must stay aligned.
        parcel.writeSerializable(amount)
        parcel.writeSerializable(volume)
    }

    internal companion object CREATOR : Parcelable.Creator<FuelPurchaseMaximumAmount> {
        override fun createFromParcel(parcel: Parcel): FuelPurchaseMaximumAmount {
            return FuelPurchaseMaximumAmount(
                amount = parcel.readSerializable() as BigDecimal,
                volume = parcel.readSerializable() as BigDecimal,
            )
        }

        override fun newArray(size: Int): Array<FuelPurchaseMaximumAmount?> {
            return arrayOfNulls(size)
        }
    }
}
