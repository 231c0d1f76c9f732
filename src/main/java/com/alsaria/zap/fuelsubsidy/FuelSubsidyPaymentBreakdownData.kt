/*
 * Carries the amounts, volumes, flags, wallet type and card digits of a fuel order's payment
 * breakdown, and lets Android pass it between components as a Parcel. writeToParcel writes the
 * fields in a fixed sequence, and the creator's createFromParcel reads them back in that same
 * sequence, so the two lists must change together. BigDecimal values travel as Serializable
 * objects, booleans as 1 or 0 ints, and the wallet type as its enum constant name.
 */
package com.alsaria.zap.fuelsubsidy

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.model.WalletType
import java.math.BigDecimal

/**
 * Fuel subsidy fields that describe the payment breakdown of a fuel order.
 */
data class FuelSubsidyPaymentBreakdownData(
    val totalFuelAmount: BigDecimal = BigDecimal.ZERO,
    val remainingSubsidy: BigDecimal = BigDecimal.ZERO,
    val userPaidAmount: BigDecimal = BigDecimal.ZERO,
    val subsidisedVolume: BigDecimal = BigDecimal.ZERO,
    val subsidisedPrice: BigDecimal = BigDecimal.ZERO,
    val nonSubsidisedVolume: BigDecimal = BigDecimal.ZERO,
    val nonSubsidisedPrice: BigDecimal = BigDecimal.ZERO,
    val governmentSubsidisedAmount: BigDecimal = BigDecimal.ZERO,
    val governmentSubsidisedPrice: BigDecimal = BigDecimal.ZERO,
    val isPartialSubsidy: Boolean = false,
    val isRunOutOfSubsidy: Boolean = false,
    val isSubsidisedOrder: Boolean = true,
    val showGovernmentSubsidies: Boolean = true,
    val walletType: WalletType = WalletType.SETEL,
    val cardLastFourDigits: String? = null,
    val totalFuelVolume: BigDecimal = BigDecimal.ZERO,
    val isSubsidisedStoreOrder: Boolean = true,
) : Parcelable {

    /**
     * Returns 0 because only plain values are written and no file descriptors go into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes is the only format of the parcel: createFromParcel reads by
        // position, not by name.
        dest.run {
            writeSerializable(totalFuelAmount)
            writeSerializable(remainingSubsidy)
            writeSerializable(userPaidAmount)
            writeSerializable(subsidisedVolume)
            writeSerializable(subsidisedPrice)
            writeSerializable(nonSubsidisedVolume)
            writeSerializable(nonSubsidisedPrice)
            writeSerializable(governmentSubsidisedAmount)
            writeSerializable(governmentSubsidisedPrice)
            // Each boolean is stored as an int, where true becomes 1 and false becomes 0; the
            // reader treats any non-zero value as true.
            writeInt(if (isPartialSubsidy) 1 else 0)
            writeInt(if (isRunOutOfSubsidy) 1 else 0)
            writeInt(if (isSubsidisedOrder) 1 else 0)
            writeInt(if (showGovernmentSubsidies) 1 else 0)
            // Stored by constant name, so at read time the name must still match a WalletType
            // constant for valueOf to resolve it.
            writeString(walletType.name)
            // May be null; a null written here is read back as null by readString.
            writeString(cardLastFourDigits)
            // totalFuelVolume comes after the string fields rather than with the other
            // BigDecimals, and the reader keeps that same position.
            writeSerializable(totalFuelVolume)
            writeInt(if (isSubsidisedStoreOrder) 1 else 0)
        }
    }

    class FuelSubsidyPaymentBreakdownCreator : Parcelable.Creator<FuelSubsidyPaymentBreakdownData> {

        /**
         * Reads in exactly the order writeToParcel wrote; if the two orders drift apart, a cast or
         * readString gets the wrong kind of value and fails at runtime.
         */
        override fun createFromParcel(parcel: Parcel): FuelSubsidyPaymentBreakdownData {
            val totalFuelAmount = parcel.readSerializable() as BigDecimal
            val remainingSubsidy = parcel.readSerializable() as BigDecimal
            val userPaidAmount = parcel.readSerializable() as BigDecimal
            val subsidisedVolume = parcel.readSerializable() as BigDecimal
            val subsidisedPrice = parcel.readSerializable() as BigDecimal
            val nonSubsidisedVolume = parcel.readSerializable() as BigDecimal
            val nonSubsidisedPrice = parcel.readSerializable() as BigDecimal
            val governmentSubsidisedAmount = parcel.readSerializable() as BigDecimal
            val governmentSubsidisedPrice = parcel.readSerializable() as BigDecimal
            val isPartialSubsidy = parcel.readInt() != 0
            val isRunOutOfSubsidy = parcel.readInt() != 0
            val isSubsidisedOrder = parcel.readInt() != 0
            val showGovernmentSubsidies = parcel.readInt() != 0
            // Throws if the stored name is null, and valueOf throws IllegalArgumentException for a
            // name with no matching constant.
            val walletType = WalletType.valueOf(parcel.readString()!!)
            val cardLastFourDigits = parcel.readString()
            val totalFuelVolume = parcel.readSerializable() as BigDecimal
            val isSubsidisedStoreOrder = parcel.readInt() != 0

            return FuelSubsidyPaymentBreakdownData(
                totalFuelAmount = totalFuelAmount,
                remainingSubsidy = remainingSubsidy,
                userPaidAmount = userPaidAmount,
                subsidisedVolume = subsidisedVolume,
                subsidisedPrice = subsidisedPrice,
                nonSubsidisedVolume = nonSubsidisedVolume,
                nonSubsidisedPrice = nonSubsidisedPrice,
                governmentSubsidisedAmount = governmentSubsidisedAmount,
                governmentSubsidisedPrice = governmentSubsidisedPrice,
                isPartialSubsidy = isPartialSubsidy,
                isRunOutOfSubsidy = isRunOutOfSubsidy,
                isSubsidisedOrder = isSubsidisedOrder,
                showGovernmentSubsidies = showGovernmentSubsidies,
                walletType = walletType,
                cardLastFourDigits = cardLastFourDigits,
                totalFuelVolume = totalFuelVolume,
                isSubsidisedStoreOrder = isSubsidisedStoreOrder,
            )
        }

        /**
         * Used when a parcel holds an array of these objects; every slot starts as null until it
         * is filled.
         */
        override fun newArray(size: Int): Array<FuelSubsidyPaymentBreakdownData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FuelSubsidyPaymentBreakdownData> = FuelSubsidyPaymentBreakdownCreator()
    }
}
