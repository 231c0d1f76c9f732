package com.alsaria.zap.payments.paymentmethods


/**
 * Compares payment sources by their orderIndex, highest first.
 */
class DescendingOrderComparator : Comparator<CreditCardItem> {
    /**
     * Arguments are swapped so higher orderIndex sorts first, e.g. 5 before 2.
     */
    override fun compare(o1: CreditCardItem, o2: CreditCardItem): Int = compareValues(
        o2.paymentMethod.orderIndex(),
        o1.paymentMethod.orderIndex(),
    )
}
