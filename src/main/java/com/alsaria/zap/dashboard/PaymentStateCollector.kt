/*
 * Maps each maintenance state to true when isGlobalLocker or isPaymentsOrKiple is set, and
 * forwards that flag downstream.
 */
package com.alsaria.zap.dashboard

import repository.MaintenanceState
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentStateCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MaintenanceState> {
    override suspend fun emit(value: MaintenanceState) {
        collector.emit(value.isGlobalLocker || value.isPaymentsOrKiple)
    }
}
