/*
 * Exposes any list flow as a flow of booleans, true whenever the emitted list is non-empty, via
 * HasItemsCollector.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasItemsFlow(
    private val flow: Flow<List<*>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HasItemsCollector(collector))
    }
}
