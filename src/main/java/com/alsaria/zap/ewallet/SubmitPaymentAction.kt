/*
 * Resets the payment state. Then, only if a payment is pending, it clears the pending flag and
 * submits the payment with the merchant id, e-wallet id and amount read from the fragment.
 */
package com.alsaria.zap.ewallet

import java.math.BigDecimal

class SubmitPaymentAction(
    private val fragment: PayWithQRAmountInputFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.resetPaymentState()
        if (fragment.viewModel.isPaymentPending()) {
            fragment.viewModel.setPaymentPending(false)
            // The pending flag is cleared before submitting. toBigDecimal throws if the amount
            // text is not a number.
            fragment.viewModel.submitPayment(
                fragment.paymentDetailOf().merchant?.merchantId,
                fragment.paymentDetailOf().eWallet?.id,
                fragment.bindingOf().editAmount.text.toString().toBigDecimal(),
                null,
                reloadSelectedPayment = true,
            )
        }
    }
}
