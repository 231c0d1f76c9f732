/*
 * Turns a maintenance state flow into a Boolean flow by collecting it through
 * WalletStatusCollector each time this flow is collected.
 */
package com.alsaria.zap.payments.topup

import repository.MaintenanceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletStatusFlow(private val flow: Flow<MaintenanceState>) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<@JvmSuppressWildcards Boolean>
    ) {
        flow.collect(WalletStatusCollector(collector))
    }
}
