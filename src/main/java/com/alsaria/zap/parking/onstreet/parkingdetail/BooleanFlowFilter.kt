/*
 * Exposes only the true values of a wrapped Boolean flow; each collect re-collects the source
 * through a TrueFilterCollector.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowFilter(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TrueFilterCollector(collector))
    }
}
