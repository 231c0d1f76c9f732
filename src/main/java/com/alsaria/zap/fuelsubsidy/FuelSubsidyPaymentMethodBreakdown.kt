/*
 * Holds one flag per payment kind, saying whether it takes part in the fuel subsidy, and can be
 * read by Gson under the keys in SerializedName or passed as a Parcelable. supportsWallet checks a
 * Wallet against these flags.
 */
package com.alsaria.zap.fuelsubsidy

import android.os.Parcelable
import com.alsaria.zap.db.model.Wallet
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names match the property names, so renaming a property does not change its serialized
 * key.
 */
@Parcelize
data class FuelSubsidyPaymentMethodBreakdown(
    @SerializedName("cash")
    val cash: Boolean = false,
    @SerializedName("cardTerus")
    val cardTerus: Boolean = false,
    @SerializedName("setelShare")
    val setelShare: Boolean = false,
    @SerializedName("virtualGiftcard")
    val virtualGiftcard: Boolean = false,
    @SerializedName("smartpayPassthrough")
    val smartpayPassthrough: Boolean = false
) : Parcelable {
    /**
     * Branches are tried in order, so a wallet that matches more than one check is decided by the
     * first; for example, a cash wallet with cash = false gives false.
     */
    fun supportsWallet(wallet: Wallet?): Boolean = when {
        wallet == null -> false
        // A Setel wallet gives true whatever the flags say.
        wallet.isSetel -> true
        wallet.isCash -> cash
        wallet.isCard -> cardTerus
        wallet.isSetelShare -> setelShare
        wallet.isGiftCard -> virtualGiftcard
        wallet.isSmartpay -> smartpayPassthrough
        else -> false
    }
}
