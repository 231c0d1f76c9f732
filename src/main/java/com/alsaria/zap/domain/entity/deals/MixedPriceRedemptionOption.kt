/*
 * Holds one mixed-price redemption choice that pairs a points amount with a money amount, plus
 * flags for whether it is custom and whether it is selected. It is parcelled by hand:
 * writeToParcel and the private Parcel constructor must handle the same four fields in the same
 * order.
 */
package com.alsaria.zap.domain.entity.deals

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MixedPriceRedemptionOption(
    val points: BigDecimal = BigDecimal.ZERO,
    val monetaryAmount: BigDecimal = BigDecimal.ZERO,
    val isCustom: Boolean = false,
    val isSelected: Boolean = false,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    /**
     * compareTo ignores scale, so a monetaryAmount of 0.00 counts as zero here.
     */
    fun isMonetaryAmountZero(): Boolean = monetaryAmount.compareTo(BigDecimal.ZERO) == 0

    /**
     * The == checks use equals, which also compares scale, so a custom option holding 0.00 points
     * returns false here.
     */
    fun isCustomZero(): Boolean = isCustom && points == BigDecimal.ZERO && monetaryAmount == BigDecimal.ZERO

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeSerializable(points)
            writeSerializable(monetaryAmount)
            // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (isCustom) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MixedPriceRedemptionOption> {
        override fun createFromParcel(parcel: Parcel): MixedPriceRedemptionOption =
            MixedPriceRedemptionOption(parcel)

        override fun newArray(size: Int): Array<MixedPriceRedemptionOption?> = arrayOfNulls(size)
    }
}
