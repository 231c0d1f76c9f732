/*
 * Decides whether a wallet may pay for a fuel subsidy purchase. isEligibleFor requires the subsidy
 * flag to be set and also requires the vehicle rules in FuelSubsidyPaymentMethods to accept the
 * wallet. Both fields are private, so callers read the flag through getIsFuelSubsidy. Parceling
 * writes the flag as an int and then hands the nested methods object to its own parcel format.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentMethods
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FuelSubsidyPaymentMethodRule(
    @SerializedName("isFuelSubsidy")
    private val isFuelSubsidy: Boolean = false,
    @SerializedName("fuelSubsidyPaymentMethods")
    private val fuelSubsidyPaymentMethods: FuelSubsidyPaymentMethods = FuelSubsidyPaymentMethods(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The flag goes first, as 1 or 0, and createFromParcel reads it first, treating any
        // nonzero value as true.
        parcel.writeInt(if (isFuelSubsidy) 1 else 0)
        fuelSubsidyPaymentMethods.writeToParcel(parcel, flags)
    }

    /**
     * Verifies that given [Wallet] is allowed to pay for fuel subsidy.
     */
    fun isEligibleFor(wallet: Wallet): Boolean {
        return isFuelSubsidy && isPaymentMethodAllowed(wallet)
    }

    fun getIsFuelSubsidy(): Boolean = isFuelSubsidy

    fun isPaymentMethodAllowed(wallet: Wallet): Boolean {
        // Checks only the wallet against the vehicle rules and ignores the subsidy flag, unlike
        // isEligibleFor.
        return fuelSubsidyPaymentMethods.vehicle.supportsWallet(wallet)
    }

    internal companion object CREATOR : Parcelable.Creator<FuelSubsidyPaymentMethodRule> {
        override fun createFromParcel(parcel: Parcel): FuelSubsidyPaymentMethodRule {
            return FuelSubsidyPaymentMethodRule(
                isFuelSubsidy = parcel.readInt() != 0,
                fuelSubsidyPaymentMethods = parcelableCreator<FuelSubsidyPaymentMethods>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<FuelSubsidyPaymentMethodRule?> {
            return arrayOfNulls(size)
        }
    }
}
