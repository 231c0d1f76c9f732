/*
 * Collector that drops false values and forwards true ones to the wrapped collector;
 * BooleanFlowAdapter applies it.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only true values to [collector].
 */
class TrueOnlyCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
