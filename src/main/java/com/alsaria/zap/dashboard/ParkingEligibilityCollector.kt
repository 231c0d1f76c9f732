/*
 * Reduces each maintenance state to one flag, true when isLoyaltyOrCardTrend or isRedeemLoyalty
 * holds, and forwards it downstream.
 */
package com.alsaria.zap.dashboard

import repository.MaintenanceState
import kotlinx.coroutines.flow.FlowCollector

class ParkingEligibilityCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MaintenanceState> {
    override suspend fun emit(value: MaintenanceState) {
        collector.emit(
            with(value) { isLoyaltyOrCardTrend || isRedeemLoyalty },
        )
    }
}
