package com.alsaria.zap.shopincar.checkout

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

internal class PaymentCheckCoroutine(
    private val fragment: ShopInCarCheckoutFragment,
    private val skipBalanceCheck: Boolean,
    private val decimal: BigDecimal
) {
    suspend operator fun CoroutineScope.invoke() {
        // A top-up is needed when no payment method is chosen, the chosen one is expired, or the
        // balance check is skipped.
        val checkTopup =
            fragment.getSelectedPaymentMethod() == null
                || fragment.getSelectedPaymentMethod()?.isExpired() == true
                || skipBalanceCheck
        // The decision is taken now but only acted on later through onBackAction; refresh runs
        // first.
        fragment.onBackAction = {
            updatePaymentMethod(
                checkTopup,
                fragment,
                decimal
            )
        }
        fragment.getViewModel().refresh()
    }

    private fun updatePaymentMethod(
        checkTopup: Boolean,
        fragment: ShopInCarCheckoutFragment,
        decimal: BigDecimal
    ) = if (checkTopup) {
        fragment.onTopupRequested(true, decimal)
    } else {
        fragment.getViewModel().setPaymentAmount(
            fragment.getSelectedPaymentMethod(),
            decimal
        )
    }
}
