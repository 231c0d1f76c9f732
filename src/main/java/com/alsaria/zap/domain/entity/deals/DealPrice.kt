/*
 * Deal price in a unit with an optional time-limited discount. It is read through effectiveAmount,
 * discountedAmount and isFree, which each re-check the discount against the current time.
 * Parceling is hand-written, so writeToParcel and CREATOR must keep the same field order, with an
 * int flag marking whether a discount follows.
 */
package com.alsaria.zap.domain.entity.deals

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.math.BigDecimal

data class DealPrice(
    val unit: DealPriceUnit,
    val amount: BigDecimal,
    val discounted: DealDiscountedPrice?,
    val minAmount: BigDecimal?,
    val monetaryAmount: BigDecimal?,
    val pointsRatio: BigDecimal?,
) : Parcelable {
    val isFree: Boolean
        get() {
            // compareTo ignores scale, so 0.00 counts as free where equals would not.
            return effectiveAmount.compareTo(BigDecimal.ZERO) == 0
        }

    val effectiveAmount: BigDecimal
        get() {
            // Falls back to amount when there is no discount or it is inactive; for example,
            // amount 10 with an active newAmount of 7 gives 7.
            return discounted?.let { if (it.isActive) it.newAmount else null } ?: amount
        }

    // The undiscounted amount, present only while the discount is active
    val discountedAmount: BigDecimal?
        get() {
            return discounted?.let { if (it.isActive) amount else null }
        }

    val isPointsRm: Boolean
        get() = unit == DealPriceUnit.POINTSRM

    enum class DealPriceUnit {
        POINTS,
        POINTSRM,
        EMPTY
        ;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealPrice> = object : Parcelable.Creator<DealPrice> {
            // Reads fields in the exact order writeToParcel writes them; a missing or unknown unit
            // name throws.
            override fun createFromParcel(parcel: Parcel): DealPrice {
                return DealPrice(
                    unit = DealPriceUnit.valueOf(parcel.readString()!!),
                    amount = parcel.readSerializable() as BigDecimal,
                    discounted = if (parcel.readInt() == 0) null else parcelableCreator<DealDiscountedPrice>().createFromParcel(parcel),
                    minAmount = parcel.readSerializable() as BigDecimal?,
                    monetaryAmount = parcel.readSerializable() as BigDecimal?,
                    pointsRatio = parcel.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<DealPrice?> {
                return arrayOfNulls<DealPrice?>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit.name)
        parcel.writeSerializable(amount)
        // The 1/0 flag lets createFromParcel tell whether DealDiscountedPrice data comes before
        // minAmount.
        discounted?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
        if (discounted == null) {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(minAmount)
        parcel.writeSerializable(monetaryAmount)
        parcel.writeSerializable(pointsRatio)
    }
}
