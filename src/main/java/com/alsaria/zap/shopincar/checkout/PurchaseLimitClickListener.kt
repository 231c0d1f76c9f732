/*
 * Debounced handler for the fuel amount info text that, only while the text is clickable, explains
 * why the purchase is limited, either with adjusted fuel info or with a purchase limit dialog.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.View
import com.alsaria.zap.ewallet.model.PurchaseLimitType
import payqr.PurchaseLimit
import app.ui.DebouncedClickListener

internal class PurchaseLimitClickListener(
    interval: Long,
    private val fragment: ShopInCarCheckoutFragment
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        if (fragment.binding.textFuelAmountInfo.isClickable) {
            // When accumulation is unavailable and a limit status is known, the adjusted fuel info
            // is shown instead of the limit dialog.
            if (!fragment.isAccumulationAvailable
                && fragment.accumulationStatus != null
            ) {
                // A fuel amount the user selected takes precedence over the view model's computed
                // fuel amount.
                val selectedFuelOverride = fragment.checkoutViewModel.selectedFuelAmount
                fragment.showAdjustedFuelInfo(
                    selectedFuelOverride ?: fragment.checkoutViewModel.getFuelAmount(),
                    fragment.checkoutViewModel.getTotalAmount()
                )
            } else {
                val purchaseLimitStatus = fragment.accumulationStatus
                // Daily charge and daily transaction count both map to the daily type, and monthly
                // maps to monthly; any other status, including null, is reported as annual.
                val purchaseLimitType = when (purchaseLimitStatus) {
                    is PurchaseLimit.DailyCharge,
                    is PurchaseLimit.DailyTransactionCount -> PurchaseLimitType.DAILY_CHARGE

                    is PurchaseLimit.Monthly -> PurchaseLimitType.MONTHLY
                    else -> PurchaseLimitType.ANNUALLY
                }
                fragment.getDialogHost().homeNavigationListener.showExceedPurchaseLimitDialog(
                    chargeLimit = purchaseLimitStatus?.chargeLimit,
                    chargeAccumulation = purchaseLimitStatus?.chargeAccumulation,
                    singleTransactionLimit = purchaseLimitStatus?.singleTransactionLimit,
                    limitType = purchaseLimitType
                )
            }
        }
    }

}
