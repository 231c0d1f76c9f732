/*
 * Turns a flow of lists into a Boolean flow. Each collect runs the source through
 * NonEmptyListCollector, so an empty list becomes false.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFlow(
    private val source: Flow<List<*>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NonEmptyListCollector(collector))
    }
}
