/*
 * Wraps a downstream collector so that only true values reach it; false emissions are dropped.
 */
package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterCollector
    (private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
