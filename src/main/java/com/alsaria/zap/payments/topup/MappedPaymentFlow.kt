/*
 * Wraps a WalletOutageState flow so that collecting it yields, for each state, the top-up
 * PaymentMethod2 through ItemMappingCollector.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.repo.PaymentMethod2
import com.alsaria.zap.repo.WalletOutageState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedPaymentFlow(private val source: Flow<WalletOutageState>) : Flow<PaymentMethod2> {
    override suspend fun collect(collector: FlowCollector<PaymentMethod2>) {
        source.collect(ItemMappingCollector(collector))
    }
}
