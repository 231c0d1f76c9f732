/*
 * Forwards each MaintenanceState downstream as true if isLoyaltyOrCardTrend or isRedeemLoyalty is
 * set, otherwise false.
 */
package com.alsaria.zap.fuel.purchase.select

import kotlinx.coroutines.flow.FlowCollector
import repository.MaintenanceState

class FlagMappingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MaintenanceState> {
    override suspend fun emit(value: MaintenanceState) {
        collector.emit(value.isLoyaltyOrCardTrend || value.isRedeemLoyalty)
    }
}
