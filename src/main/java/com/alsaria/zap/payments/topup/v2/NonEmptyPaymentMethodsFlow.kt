/*
 * A flow of payment-method lists that skips empty emissions by collecting the upstream flow
 * through NonEmptyCollector. Each collect call collects the upstream flow again.
 */
package com.alsaria.zap.payments.topup.v2

import com.alsaria.zap.payments.topup.TopupPaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyPaymentMethodsFlow(
    private val flow: Flow<List<TopupPaymentMethod>>,
) : Flow<List<TopupPaymentMethod>> {
    override suspend fun collect(collector: FlowCollector<List<TopupPaymentMethod>>) {
        flow.collect(NonEmptyCollector(collector))
    }
}
