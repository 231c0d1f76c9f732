/*
 * Turns a maintenance state flow into a Boolean flow; each collect subscribes to the source again
 * through a PendingMappingCollector.
 */
package com.alsaria.zap.payments.topup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.MaintenanceState

class PendingMappingFlow(private val source: Flow<MaintenanceState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PendingMappingCollector(collector))
    }

}
