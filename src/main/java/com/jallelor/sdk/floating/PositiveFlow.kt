/*
 * Turns each upstream number into whether its integer part is positive.
 */
package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveFlow(private val upstream: Flow<Number>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect restarts upstream with a fresh wrapper.
        upstream.collect(TransformingCollector(collector))
    }
}
