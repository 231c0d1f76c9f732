/*
 * Forwards each maintenance state downstream as true when either the loyalty-or-card-trend or
 * redeem-loyalty flag is set.
 */
package com.alsaria.zap.payments.topup

import kotlinx.coroutines.flow.FlowCollector
import repository.MaintenanceState

class PendingMappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<MaintenanceState> {
    override suspend fun emit(value: MaintenanceState) {
        collector.emit(value.isLoyaltyOrCardTrend || value.isRedeemLoyalty)
    }
}
