/*
 * Models the results of a purchase attempt as a closed set of cases, so a when over
 * PurchaseOutcome can be exhaustive without an else branch. Fuel cases carry what a follow-up
 * dialog or error screen needs, the limit and balance cases carry payqr rule data, and two cases
 * carry no data.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ewallet.PayWithQRFailedFragment
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownDialogState
import payqr.PurchaseLimit
import payqr.StoreOrderFail
import payqr.StorePurchaseRule

sealed class PurchaseOutcome {
    data class FuelPurchaseUnsupportedPaymentMethod(
        val wallet: Wallet,
        val isSubsidy: Boolean,
    ) : PurchaseOutcome()

    data class FuelSubsidyRequireUserConsent(
        val consentId: String?,
        val fuelSubsidyPaymentBreakdownDialogState: FuelSubsidyPaymentBreakdownDialogState,
    ) : PurchaseOutcome()

    data object FuelPurchaseHasActiveOrder : PurchaseOutcome()

    /**
     * Every field has a default, so FuelPurchaseError() gives null title and message with the
     * Normal fail reason.
     */
    data class FuelPurchaseError(
        val title: String? = null,
        val message: String? = null,
        val failedReason: PayWithQRFailedFragment.FailReason = PayWithQRFailedFragment.FailReason.Normal,
    ) : PurchaseOutcome()

    data class ExceedPurchaseLimit(
        val userAccumulationStatus: PurchaseLimit,
    ) : PurchaseOutcome()

    data class InsufficientBalance(
        val storePurchaseRule: StorePurchaseRule,
        val storeOrderFail: StoreOrderFail,
    ) : PurchaseOutcome()

    data object GeneralError : PurchaseOutcome()
}
