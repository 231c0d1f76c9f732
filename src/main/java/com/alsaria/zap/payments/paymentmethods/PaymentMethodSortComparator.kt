/*
 * Passing b before a to compareValues reverses natural order, so an item with sortOrder 5 precedes
 * one with 2.
 */
package com.alsaria.zap.payments.paymentmethods

// Highest sort order first.
class PaymentMethodSortComparator : Comparator<PaymentMethodItem> {
    override fun compare(
        a: PaymentMethodItem,
        b: PaymentMethodItem,
    ) = compareValues(
        b.sortInfo.sortOrder,
        a.sortInfo.sortOrder,
    )
}
