/*
 * Starts a top-up from checkout: it stores on the fragment a back action that later chooses how to
 * top up, then tells the view model that top-up was clicked.
 */
package com.alsaria.zap.shopincar.checkout

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

internal class PaymentCheckCoroutine(
    private val fragment: ShopInCarCheckoutFragment,
    private val skipBalanceCheck: Boolean,
    private val decimal: BigDecimal
) {
    suspend operator fun CoroutineScope.invoke() {
        // The top-up screen is used when no payment method is selected, the selected one is
        // expired, or the balance check is skipped.
        val checkTopup =
            fragment.selectedPaymentMethod == null
                || fragment.selectedPaymentMethod?.isExpired() == true
                || skipBalanceCheck
        // checkTopup is fixed now, so choosing a method later does not change the branch, while
        // the wallet top-up reads whichever method is selected when it runs.
        fragment.onBackAction = {
            updatePaymentMethod(
                checkTopup,
                fragment,
                decimal
            )
        }
        fragment.checkoutViewModel.onTopUpClicked()
    }

    private fun updatePaymentMethod(
        checkTopup: Boolean,
        fragment: ShopInCarCheckoutFragment,
        decimal: BigDecimal
    ) = if (checkTopup) {
        fragment.navigateToTopup(true, decimal)
    } else {
        fragment.checkoutViewModel.startWalletTopup(
            fragment.selectedPaymentMethod,
            decimal
        )
    }
}
