/*
 * Wraps one PaymentMethod record as a credit-card list item.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.PaymentMethod

data class CreditCardItem(
    val paymentMethod: PaymentMethod
)
