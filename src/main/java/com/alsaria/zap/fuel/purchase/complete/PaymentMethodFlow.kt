/*
 * Wraps a flow of payment method lists so each list is collected through PaymentMethodCollector,
 * which emits one chosen method or null per list.
 */
package com.alsaria.zap.fuel.purchase.complete

import com.alsaria.zap.db.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodFlow(private val source: Flow<List<PaymentMethod>>) : Flow<PaymentMethod?> {
    override suspend fun collect(collector: FlowCollector<PaymentMethod?>) {
        source.collect(PaymentMethodCollector(collector))
    }
}
