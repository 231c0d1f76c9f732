/*
 * Nothing runs until collect is called; each collection reads the source anew and maps every state
 * through FlagMappingCollector.
 */
package com.alsaria.zap.fuel.purchase.select

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.MaintenanceState

class MappedBooleanFlow(
    private val source: Flow<MaintenanceState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FlagMappingCollector(collector))
    }
}
