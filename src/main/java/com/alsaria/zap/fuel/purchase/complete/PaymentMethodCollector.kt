package com.alsaria.zap.fuel.purchase.complete

import com.alsaria.zap.db.model.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodCollector(
    private val collector: FlowCollector<PaymentMethod?>
) : FlowCollector<List<PaymentMethod>> {
    /**
     * Sorting first means the comparator decides which of several matching methods is emitted.
     */
    override suspend fun emit(value: List<PaymentMethod>) {
        // First matching method in sorted order, or null if none matches
        collector.emit(
            value
                .sortedWith(PaymentMethodComparator())
                .firstOrNull { it.isValidationRequired }
        )
    }
}
