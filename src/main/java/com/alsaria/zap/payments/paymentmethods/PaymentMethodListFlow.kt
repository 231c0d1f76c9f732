/*
 * Adapts a flow of payment-method lists into a flow of card-item lists. Each collect call starts a
 * fresh collection of the source, wrapping the downstream collector in a
 * PaymentMethodListCollector.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodListFlow(
    private val source: Flow<List<PaymentMethod>>,
) : Flow<List<CreditCardItem>> {
    override suspend fun collect(collector: FlowCollector<List<CreditCardItem>>) {
        source.collect(PaymentMethodListCollector(collector))
    }
}
