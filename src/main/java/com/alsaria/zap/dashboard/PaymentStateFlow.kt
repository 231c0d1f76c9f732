/*
 * Turns a MaintenanceState stream into a Boolean stream; collecting it collects the source and
 * sends each state through PaymentStateCollector.
 */
package com.alsaria.zap.dashboard

import repository.MaintenanceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentStateFlow(
    private val source: Flow<MaintenanceState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PaymentStateCollector(collector))
    }
}
