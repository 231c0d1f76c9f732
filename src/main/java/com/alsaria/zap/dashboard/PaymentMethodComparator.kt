/*
 * Sorts default payment methods first, because swapping the arguments to compareValues reverses
 * the usual false-before-true order.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.PaymentMethod

internal class PaymentMethodComparator : Comparator<PaymentMethod> {

    override fun compare(a: PaymentMethod, b: PaymentMethod) = compareValues(b.isDefault, a.isDefault)
}
