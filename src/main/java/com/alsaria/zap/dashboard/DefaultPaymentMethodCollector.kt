/*
 * Reduces each emitted list of payment methods to its default entry, or null when none is flagged
 * default.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector

class DefaultPaymentMethodCollector(
    private val collector: FlowCollector<PaymentMethod?>,
) : FlowCollector<List<PaymentMethod>> {
    override suspend fun emit(value: List<PaymentMethod>) {
        // Sorting first lets the comparator decide which entry wins when several are flagged
        // default.
        val sorted = value.sortedWith(PaymentMethodComparator())
        collector.emit(sorted.firstOrNull { it.isDefault })
    }
}
