/*
 * Sorts payment methods by the default flag alone; other methods tie.
 */
package com.alsaria.zap.fuel.purchase.complete

import com.alsaria.zap.db.model.PaymentMethod
import java.util.Comparator

// Orders default payment methods first.
class PaymentMethodComparator : Comparator<PaymentMethod> {
    override fun compare(paymentMethod1: PaymentMethod, paymentMethod2: PaymentMethod): Int {
        // Swapped arguments reverse false-before-true, putting true first.
        return compareValues(paymentMethod2.isDefault, paymentMethod1.isDefault)
    }
}
