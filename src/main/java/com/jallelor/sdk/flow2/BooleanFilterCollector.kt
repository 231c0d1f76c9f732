package com.jallelor.sdk.flow2

import kotlinx.coroutines.flow.FlowCollector

// Passes only true values on to the downstream collector.
class BooleanFilterCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    /**
     * False values are dropped without suspending, so downstream only ever receives true.
     */
    override suspend fun emit(value: Boolean) {
        if (value)
            downstream.emit(value)
    }
}
