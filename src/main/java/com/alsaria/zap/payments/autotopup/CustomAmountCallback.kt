/*
 * Turns an amount from the custom amount dialog into the view model's selected top-up amount.
 */
package com.alsaria.zap.payments.autotopup

import java.math.BigDecimal

/**
 * Callback for custom amount input.
 */
internal class CustomAmountCallback(private val fragment: AutoTopupFragment) : (BigDecimal) -> Unit {
    override fun invoke(amount: BigDecimal) {
        // toCustomTopupAmount is resolved with the fragment as receiver scope.
        fragment.viewModel.setTopupAmount(with(fragment) { amount.toCustomTopupAmount() })
    }
}
