/*
 * Adapts a flow of payment-method lists into a flow of the default method by wrapping each
 * downstream collector in DefaultPaymentMethodCollector.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultPaymentMethodFlow(
    private val flow: Flow<List<PaymentMethod>>,
) : Flow<PaymentMethod?> {
    override suspend fun collect(collector: FlowCollector<PaymentMethod?>) {
        flow.collect(DefaultPaymentMethodCollector(collector))
    }
}
