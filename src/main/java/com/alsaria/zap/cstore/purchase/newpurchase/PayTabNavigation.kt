/*
 * Lists the destinations that the pay tab can navigate to after a purchase attempt. The data
 * classes carry the arguments each destination screen needs; the objects need none.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ewallet.PayWithQRFailedFragment
import payqr.InsufficientBalanceInfo
import payqr.PurchaseLimit
import payqr.TopupState

/**
 * Screens the pay tab opens after a store purchase outcome.
 */
sealed class PayTabNavigation {
    data class PayWithQrFailed(
        val title: String,
        val message: String,
        val reason: PayWithQRFailedFragment.FailReason,
    ) : PayTabNavigation()

    data object StoreOrderFailed : PayTabNavigation()

    data object GeneralFailure : PayTabNavigation()

    data class InsufficientBalance(val topupState: TopupState, val info: InsufficientBalanceInfo) : PayTabNavigation()

    data class ChangeWallet(val wallet: Wallet, val isSubsidy: Boolean) : PayTabNavigation()

    /**
     * Carries the user's purchase limit to the screen that reports it as reached.
     */
    data class PurchaseLimitReached(val limit: PurchaseLimit) : PayTabNavigation()
}
