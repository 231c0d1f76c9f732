/*
 * Maps each emitted list to whether it has any elements, so an empty list emits false.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.FlowCollector

class HasItemsCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        collector.emit(value.isNotEmpty())
    }
}
