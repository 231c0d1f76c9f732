/*
 * Carries a requested parking amount, the wallet, an optional payment method and a
 * card-maintenance flag across screens as a Parcelable. From these it decides whether a Setel
 * wallet lacks funds and how much to top up. Parcel reads in the private constructor must stay in
 * the same order as the writes in writeToParcel.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.Constants
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

data class InsufficientBalanceData(
    internal val inputAmount: BigDecimal,
    private val wallet: Wallet,
    val paymentMethod: PaymentMethod?,
    val isCardMaintenance: Boolean,
) : Parcelable {

    /**
     * Reads mirror writeToParcel: the amount, then the wallet, then an int presence flag (0 means
     * null) before the payment method, then the maintenance flag as 0 or 1.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        Wallet.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<PaymentMethod>().createFromParcel(parcel)
        },
        parcel.readInt() != 0,
    )

    private fun calculateShortfall(): BigDecimal {
        // A null balance counts as zero, and the balance is truncated to two decimals; for
        // example, input 10.00 with balance 3.456 gives 10.00 - 3.45 = 6.55.
        return inputAmount.subtract((wallet.balance ?: BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_DOWN))
    }

    /**
     * The shortfall is raised to Constants.minTopUpAmount whenever it falls below that amount,
     * including when it is negative.
     */
    fun getMinimumTopUp(): BigDecimal = calculateShortfall().coerceAtLeast(Constants.minTopUpAmount)

    /**
     * A payment method is INVALID if the method is
     * 1. expired
     * 2. under maintenance
     * 3. null, as a fallback
     */
    fun isPaymentMethodUnavailable(): Boolean = paymentMethod?.isExpired() ?: true || isCardMaintenance

    /**
     * Non-Setel wallets are never reported as insufficient. BigDecimal == uses equals, so the zero
     * test depends on scale as well as value.
     */
    fun isInsufficient(): Boolean =
        wallet.isSetel && (
            wallet.balance == BigDecimal.ZERO ||
                inputAmount > wallet.balance
            )

    companion object CREATOR : Parcelable.Creator<InsufficientBalanceData> {
        override fun createFromParcel(parcel: Parcel): InsufficientBalanceData = InsufficientBalanceData(parcel)

        override fun newArray(size: Int): Array<InsufficientBalanceData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(inputAmount)
        wallet.writeToParcel(parcel, flags)
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCardMaintenance) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
