package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the true values of [flow].
 */
class BooleanFlowAdapter(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    /**
     * Every collect call wraps its own collector and collects the upstream flow again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TrueOnlyCollector(collector))
    }
}
