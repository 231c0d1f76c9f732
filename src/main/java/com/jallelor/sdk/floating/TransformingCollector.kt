/*
 * Forwards each number downstream as a positivity flag.
 */
package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Truncates first, so 0.9 yields false.
        downstream.emit(value.toInt() > 0)
    }
}
