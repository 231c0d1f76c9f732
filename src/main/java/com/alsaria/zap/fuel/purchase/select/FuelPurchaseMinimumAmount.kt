/*
 * Holds a lower purchase limit as a money amount and a volume, which default to 3 and 1 when the
 * constructor gets no arguments. Both values are parceled as serialized BigDecimals.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

internal data class FuelPurchaseMinimumAmount(
    @SerializedName("amount")
    val amount: BigDecimal = BigDecimal(3),
    @SerializedName("volume")
    val volume: BigDecimal = BigDecimal.ONE,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The write order here must match the reads in createFromParcel, which cast each value
        // back to BigDecimal; a mismatch would swap or break the values.
        parcel.writeSerializable(amount)
        parcel.writeSerializable(volume)
    }

    internal companion object CREATOR : Parcelable.Creator<FuelPurchaseMinimumAmount> {
        override fun createFromParcel(parcel: Parcel): FuelPurchaseMinimumAmount {
            return FuelPurchaseMinimumAmount(
                amount = parcel.readSerializable() as BigDecimal,
                volume = parcel.readSerializable() as BigDecimal,
            )
        }

        override fun newArray(size: Int): Array<FuelPurchaseMinimumAmount?> {
            return arrayOfNulls(size)
        }
    }
}
