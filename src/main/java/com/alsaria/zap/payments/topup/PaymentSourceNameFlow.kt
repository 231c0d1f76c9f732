/*
 * Exposes a flow of accounts as a flow of payment source names, routing every collection through
 * PaymentSourceNameCollector.
 */
package com.alsaria.zap.payments.topup

import app.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentSourceNameFlow(private val flow: Flow<Account?>) : Flow<String?> {
    override suspend fun collect(
        collector: FlowCollector<@JvmSuppressWildcards String?>
    ) {
        flow.collect(PaymentSourceNameCollector(collector))
    }
}
