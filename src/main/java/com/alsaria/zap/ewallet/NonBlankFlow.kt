/*
 * Flow that re-emits upstream CharSequence values but drops blank ones by collecting through
 * NonBlankFlowCollector.
 */
package com.alsaria.zap.ewallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonBlankFlow(
    private val flow: Flow<CharSequence>,
) : Flow<CharSequence> {
    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        flow.collect(NonBlankFlowCollector(collector))
    }
}
