/*
 * Wraps a Boolean flow so collectors get only its true values, filtered per emission by
 * BooleanFilterCollector.
 */
package com.jallelor.sdk.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call re-collects the source from its start.
        source.collect(BooleanFilterCollector(collector))
    }
}
