/*
 * Emits true for each maintenance state in which the wallet or top-up is under maintenance,
 * otherwise false.
 */
package com.alsaria.zap.payments.topup

import repository.MaintenanceState
import kotlinx.coroutines.flow.FlowCollector

class WalletStatusCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MaintenanceState> {
    override suspend fun emit(value: MaintenanceState) {
        collector.emit(value.isWalletUnderMaintenance || value.isTopupUnderMaintenance)
    }
}
