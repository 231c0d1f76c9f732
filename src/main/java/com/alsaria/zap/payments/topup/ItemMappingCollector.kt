/*
 * Adapts a downstream collector of payment methods: each upstream value is cast to
 * WalletOutageState, then mapped with the TOPUP filter.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.repo.PaymentFilters
import com.alsaria.zap.repo.PaymentMethod2
import com.alsaria.zap.repo.WalletOutageState
import kotlinx.coroutines.flow.FlowCollector

private class ItemMappingCollector<T>(private val collector: FlowCollector<PaymentMethod2>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as WalletOutageState).paymentMethod(PaymentFilters.TOPUP))
    }
}
