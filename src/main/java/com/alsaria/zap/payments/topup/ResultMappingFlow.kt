package com.alsaria.zap.payments.topup

import com.alsaria.zap.repo.IndividualWalletOutage
import com.alsaria.zap.repo.WalletOutageState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each wallet outage state to the Setel wallet's outage.
internal class ResultMappingFlow(private val upstream: Flow<WalletOutageState>) : Flow<IndividualWalletOutage?> {
    /**
     * The mapping is cold: each collect subscribes to upstream anew and maps every state as it is
     * emitted.
     */
    override suspend fun collect(collector: FlowCollector<IndividualWalletOutage?>) {
        upstream.collect(ResultMappingCollector(collector))
    }
}
