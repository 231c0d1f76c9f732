package com.alsaria.zap.fuelsubsidy

import android.os.Parcelable
import com.alsaria.zap.db.model.Wallet
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * The c_2 names match the property names, so renaming a property does not change its serialized
 * key.
 */
@Parcelize
data class FuelSubsidyPaymentMethodBreakdown(
    @c_2("cash")
    val cash: Boolean = false,
    @c_2("cardTerus")
    val cardTerus: Boolean = false,
    @c_2("setelShare")
    val setelShare: Boolean = false,
    @c_2("virtualGiftcard")
    val virtualGiftcard: Boolean = false,
    @c_2("smartpayPassthrough")
    val smartpayPassthrough: Boolean = false
) : Parcelable {
    /**
     * Setel wallets always pass, even when every flag is false. A null wallet, or one matching no
     * check, fails.
     */
    fun supportsWallet(wallet: Wallet?): Boolean = when {
        wallet == null -> false
        // Order matters: the first true check wins if a wallet matches several.
        wallet.isSetel -> true
        wallet.isCash -> cash
        wallet.isCard -> cardTerus
        wallet.isSetelShare -> setelShare
        wallet.isGiftCard -> virtualGiftcard
        wallet.isSmartpay -> smartpayPassthrough
        else -> false
    }
}
