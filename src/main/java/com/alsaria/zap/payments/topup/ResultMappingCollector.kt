/*
 * Adapts a downstream collector to take whole wallet outage states: each incoming state is reduced
 * to its SetelWallet outage, possibly null, and forwarded in order.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.repo.IndividualWalletOutage
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletOutageType
import kotlinx.coroutines.flow.FlowCollector

internal class ResultMappingCollector(private val collector: FlowCollector<IndividualWalletOutage?>) : FlowCollector<WalletOutageState> {
    override suspend fun emit(value: WalletOutageState) {
        collector.emit(value.findOutage(WalletOutageType.SetelWallet))
    }
}
