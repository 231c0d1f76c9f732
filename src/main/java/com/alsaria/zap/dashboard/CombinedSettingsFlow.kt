// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsaria.zap.dashboard

import com.alsaria.zap.parking.ParkingMoreSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombinedSettingsFlow(
    private val flows: Array<Flow<*>>,
) : Flow<Pair<ParkingMoreSettings, Boolean>> {
    /**
     * Each collection starts a fresh combine. Nothing is emitted until every flow has produced a
     * value, then each new emission re-runs CombineSettingsLambda with the latest values, held in
     * the array the factory allocates.
     */
    override suspend fun collect(collector: FlowCollector<Pair<ParkingMoreSettings, Boolean>>) {
        collector.combineInternal(flows, CombineArrayFactoryLambda(flows)::invoke, CombineSettingsLambda()::invoke)
    }
}
