/*
 * Wraps a Boolean collector and emits, for each list it receives, whether that list has any
 * elements.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        collector.emit(value.isNotEmpty())
    }
}
