/*
 * Maps each MaintenanceState from the wrapped flow to one Boolean, in upstream order; each collect
 * call collects the upstream flow anew.
 */
package com.alsaria.zap.deals.main

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.MaintenanceState

@OptIn(InternalCoroutinesApi::class)
class DealsAvailabilityFlow(
    private val flow: Flow<MaintenanceState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            object : FlowCollector<MaintenanceState> {
                override suspend fun emit(value: MaintenanceState) {
                    // Both flags false gives false; either flag set gives true.
                    collector.emit(value.isLoyaltyOrCardTrend || value.isRedeemLoyalty)
                }
            }
        )
    }
}
