/*
 * Wraps a Boolean flow so collectors receive only its false values, filtered by
 * BooleanFlowCollector.
 */
package com.alsaria.zap.ewallet.duitnow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(BooleanFlowCollector(collector))
}
