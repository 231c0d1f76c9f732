/*
 * Wraps a collector and forwards payment-method lists only when they hold at least one item. Empty
 * lists are dropped with no signal.
 */
package com.alsaria.zap.payments.topup.v2

import com.alsaria.zap.payments.topup.TopupPaymentMethod
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector(
    private val collector: FlowCollector<List<TopupPaymentMethod>>,
) : FlowCollector<List<TopupPaymentMethod>> {
    override suspend fun emit(value: List<TopupPaymentMethod>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
