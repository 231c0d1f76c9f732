package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodListCollector(
    private val collector: FlowCollector<List<CreditCardItem>>,
) : FlowCollector<List<PaymentMethod>> {
    override suspend fun emit(value: List<PaymentMethod>) = collector.emit(
        value
            .map { CreditCardItem(it) }
            .sortedWith(DescendingOrderComparator())
            // an entry for adding a new card follows while fewer than six are listed
            .let { it + (if (it.size < 6) listOf(CreditCardItem(PaymentMethod.NEW)) else emptyList()) },
    )
}
