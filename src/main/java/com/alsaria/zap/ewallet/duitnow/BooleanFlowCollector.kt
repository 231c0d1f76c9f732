/*
 * Collector that BooleanFlow wraps around its downstream collector.
 */
package com.alsaria.zap.ewallet.duitnow

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    // Only false values are passed on.
    override suspend fun emit(value: Boolean) {
        if (value) return
        // Because true values returned above, downstream only ever receives false.
        collector.emit(value)
    }
}
