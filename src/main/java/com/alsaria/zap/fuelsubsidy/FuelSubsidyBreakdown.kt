package com.alsaria.zap.fuelsubsidy

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatStrippedPlainString
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.utils.PrefixFormat
import my.setel.client.model.fuel_pricing.FuelPriceDto.FuelTypeEnum
import java.math.BigDecimal

data class FuelSubsidyBreakdown(
    val marketPrice: BigDecimal,
    val subsidizedPrice: BigDecimal,
    private val typeOfFuel: FuelTypeEnum?,
    val userPurchaseAmountInTotal: BigDecimal,
    val userPurchaseQuantityInTotal: BigDecimal,
    val amountPurchaseInMarketPrice: BigDecimal,
    val quantityPurchaseInMarketPrice: BigDecimal,
    val subsidizedAmount: BigDecimal,
    val subsidizedQuantity: BigDecimal,
    val fuelSubsidyAmount: BigDecimal,
    val userPurchaseAmount: BigDecimal,
    val hasBanner: Boolean,
    val hasPartialCalculation: Boolean,
    val isRunOutOfSubsidy: Boolean,
    val remainingSubsidy: BigDecimal,
    val isEligible: Boolean
) : Parcelable {
    /**
     * Types without a mapping give an empty name, which makes isCalculable false.
     */
    val fuelTypeName: String
        get() = when (typeOfFuel) {
            FuelTypeEnum.PRIMAX_95 -> FuelType.PRIMAX_95.shortName
            FuelTypeEnum.PRIMAX_97 -> FuelType.PRIMAX_97.shortName
            FuelTypeEnum.DIESEL -> FuelType.DIESEL.shortName
            FuelTypeEnum.EURO5 -> FuelType.EURO5.shortName
            else -> ""
        }

    /**
     * Types without a mapping fall back to grey_2, so the circle still gets a colour.
     */
    private val fuelColorRes: Int
        get() = when (typeOfFuel) {
            FuelTypeEnum.PRIMAX_95 -> FuelType.PRIMAX_95.colorRes
            FuelTypeEnum.PRIMAX_97 -> FuelType.PRIMAX_97.colorRes
            FuelTypeEnum.DIESEL -> FuelType.DIESEL.colorRes
            FuelTypeEnum.EURO5 -> FuelType.EURO5.colorRes
            else -> R.color.grey_2
        }

    /**
     * The getter requires every listed value to be nonzero and the fuel name to be present. An
     * unmapped or null fuel type gives a blank name, so it is never calculable.
     */
    val isCalculable: Boolean
        // if any of them is empty, then we always returns 0 or 0,00
        // when the value is returned as 0, it will be considered as invalid case
        get() =
            marketPrice != BigDecimal.ZERO &&
                    subsidizedPrice != BigDecimal.ZERO &&
                    fuelTypeName.isNotBlank() &&
                    userPurchaseAmountInTotal != BigDecimal.ZERO &&
                    userPurchaseQuantityInTotal != BigDecimal.ZERO &&
                    userPurchaseAmount != BigDecimal.ZERO

    /**
     * The subsidy amount is negated so it shows as a deduction: 10.00 becomes -10.00 before
     * formatting. The subsidised volume row shows only when subsidizedQuantity is above zero.
     */
    fun toDisplayModel(context: Context) = FuelSubsidyBreakdownPresentationModel(
        fuelTotalVolume = context.getString(
            com.alsaria.zap.R.string.common_volume_vol_l,
            userPurchaseQuantityInTotal.formatStrippedPlainString(precision = 3)
        ),
        fuelTotalAmount = userPurchaseAmountInTotal.formatCurrencyDecimal(
            format = PrefixFormat.WithoutSpace
        ),
        fuelSubsidyAmount = fuelSubsidyAmount.negate().formatCurrencyDecimal(
            format = PrefixFormat.WithoutSpace
        ),
        fuelSubsidyVolume = context.getString(
            com.alsaria.zap.R.string.common_volume_vol_l,
            subsidizedQuantity.formatStrippedPlainString(precision = 3)
        ),
        fuelAmount = userPurchaseAmount.formatCurrencyDecimal(
            format = PrefixFormat.WithoutSpace
        ),
        fuelTotalAmountAtMarketPrice = amountPurchaseInMarketPrice.formatCurrencyDecimal(
            format = PrefixFormat.WithoutSpace
        ),
        fuelTotalVolumeAtMarketPrice = context.getString(
            com.alsaria.zap.R.string.common_volume_vol_l,
            quantityPurchaseInMarketPrice.formatStrippedPlainString(precision = 3)
        ),
        fuelTotalAmountAtSubsidisedPrice = subsidizedAmount.formatCurrencyDecimal(
            format = PrefixFormat.WithoutSpace
        ),
        fuelDrawable = ContextCompat.getDrawable(context, R.drawable.shape_circle)?.apply {
            // SRC_ATOP tints the circle with the fuel colour while keeping its own shape and
            // alpha. If getDrawable returns null, fuelTypeResId is null.
            colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, fuelColorRes),
                    PorterDuff.Mode.SRC_ATOP
                )
        },
        fuelType = fuelTypeName,
        fuelName = context.getString(R.string.common_achievement_fuel_achievement, fuelTypeName),
        hasPartialCalculation = hasPartialCalculation,
        showFuelSubsidyVolume = subsidizedQuantity > BigDecimal.ZERO
    )

    /**
     * The per-unit government subsidy is the market price minus the subsidised price, for example
     * 2.05 - 1.25 = 0.80.
     */
    fun toPaymentBreakdownData(wallet: Wallet) = FuelSubsidyPaymentBreakdownData(
        totalFuelAmount = userPurchaseAmountInTotal,
        remainingSubsidy = remainingSubsidy,
        userPaidAmount = userPurchaseAmount,
        subsidisedVolume = subsidizedQuantity,
        subsidisedPrice = subsidizedPrice,
        nonSubsidisedVolume = quantityPurchaseInMarketPrice,
        nonSubsidisedPrice = marketPrice,
        governmentSubsidisedAmount = fuelSubsidyAmount,
        governmentSubsidisedPrice = marketPrice.minus(subsidizedPrice),
        isPartialSubsidy = hasPartialCalculation,
        isRunOutOfSubsidy = isRunOutOfSubsidy,
        walletType = wallet.type,
        cardLastFourDigits = wallet.cardLastFour,
        totalFuelVolume = userPurchaseQuantityInTotal
    )

    class FuelSubsidyBreakdownCreator : Parcelable.Creator<FuelSubsidyBreakdown> {
        override fun createFromParcel(parcel: Parcel) = FuelSubsidyBreakdown(
            marketPrice = parcel.readSerializable() as BigDecimal,
            subsidizedPrice = parcel.readSerializable() as BigDecimal,
            typeOfFuel = with(parcel.readInt()) {
                // A marker of 0 means null was written and no name follows. Otherwise the next
                // string is the enum constant name from writeToParcel.
                if (this == 0) null
                else FuelTypeEnum.valueOf(parcel.readString()!!)
            },
            userPurchaseAmountInTotal = parcel.readSerializable() as BigDecimal,
            userPurchaseQuantityInTotal = parcel.readSerializable() as BigDecimal,
            amountPurchaseInMarketPrice = parcel.readSerializable() as BigDecimal,
            quantityPurchaseInMarketPrice = parcel.readSerializable() as BigDecimal,
            subsidizedAmount = parcel.readSerializable() as BigDecimal,
            subsidizedQuantity = parcel.readSerializable() as BigDecimal,
            fuelSubsidyAmount = parcel.readSerializable() as BigDecimal,
            userPurchaseAmount = parcel.readSerializable() as BigDecimal,
            hasBanner = parcel.readInt() != 0,
            hasPartialCalculation = parcel.readInt() != 0,
            isRunOutOfSubsidy = parcel.readInt() != 0,
            remainingSubsidy = parcel.readSerializable() as BigDecimal,
            isEligible = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<FuelSubsidyBreakdown?>(size)
    }

    override fun describeContents() = 0

    /**
     * Write order must match createFromParcel field for field, because a Parcel carries no field
     * names. Any reordering or new field has to change both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(marketPrice)
        writeSerializable(subsidizedPrice)

        // A 0/1 marker comes before the enum name so that null can be written. The reader reads
        // the name only when the marker is nonzero.
        if (typeOfFuel == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(typeOfFuel.name)
        }

        writeSerializable(userPurchaseAmountInTotal)
        writeSerializable(userPurchaseQuantityInTotal)
        writeSerializable(amountPurchaseInMarketPrice)
        writeSerializable(quantityPurchaseInMarketPrice)
        writeSerializable(subsidizedAmount)
        writeSerializable(subsidizedQuantity)
        writeSerializable(fuelSubsidyAmount)
        writeSerializable(userPurchaseAmount)
        // Booleans are stored as ints, and the reader treats any nonzero value as true.
        writeInt(if (hasBanner) 1 else 0)
        writeInt(if (hasPartialCalculation) 1 else 0)
        writeInt(if (isRunOutOfSubsidy) 1 else 0)
        writeSerializable(remainingSubsidy)
        writeInt(if (isEligible) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FuelSubsidyBreakdown> = FuelSubsidyBreakdownCreator()
    }
}
