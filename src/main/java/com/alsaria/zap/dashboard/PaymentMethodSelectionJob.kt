/*
 * Passes the payment method through only when selected is true and returns null otherwise, even
 * when a method is given.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.PaymentMethod

internal class PaymentMethodSelectionJob {

    suspend fun invokeWith(paymentMethod: PaymentMethod?, selected: Boolean): PaymentMethod? = if (selected) {
        paymentMethod
    } else
        null
}
