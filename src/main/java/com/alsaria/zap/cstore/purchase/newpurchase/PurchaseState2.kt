package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ewallet.PayWithQRFailedFragment
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownDialogState
import payqr.PurchaseLimit
import payqr.StoreOrderFail
import payqr.StorePurchaseRule

/**
 * Outcomes of a purchase attempt; data classes carry what the screen needs for that outcome,
 * objects carry nothing.
 */
sealed class PurchaseState2 {
    data class FuelPurchaseUnsupportedPaymentMethod(
        val wallet: Wallet,
        val isSubsidy: Boolean,
    ) : PurchaseState2()

    data class FuelSubsidyRequireUserConsent(
        val consentId: String?,
        val fuelSubsidyPaymentBreakdownDialogState: FuelSubsidyPaymentBreakdownDialogState,
    ) : PurchaseState2()

    data object FuelPurchaseHasActiveOrder : PurchaseState2()

    /**
     * All fields default, so FuelPurchaseError() alone gives a generic failure with
     * FailReason.Normal.
     */
    data class FuelPurchaseError(
        val title: String? = null,
        val message: String? = null,
        val failedReason: PayWithQRFailedFragment.FailReason = PayWithQRFailedFragment.FailReason.Normal,
    ) : PurchaseState2()

    data class ExceedPurchaseLimit(
        val userAccumulationStatus: PurchaseLimit,
    ) : PurchaseState2()

    /**
     * Holds both the store's rule and the order failure, so the balance shortfall can be shown
     * against the rule.
     */
    data class InsufficientBalance(
        val storePurchaseRule: StorePurchaseRule,
        val storeOrderFail: StoreOrderFail,
    ) : PurchaseState2()

    data object GeneralError : PurchaseState2()
}
