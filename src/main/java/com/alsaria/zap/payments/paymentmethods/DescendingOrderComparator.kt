package com.alsaria.zap.payments.paymentmethods


/**
 * Compares payment sources so that the default one comes first.
 */
class DescendingOrderComparator : Comparator<CreditCardItem> {
    /**
     * Arguments are swapped so the default card (true) sorts before the others (false).
     */
    override fun compare(o1: CreditCardItem, o2: CreditCardItem): Int = compareValues(
        o2.paymentMethod.isDefault,
        o1.paymentMethod.isDefault,
    )
}
