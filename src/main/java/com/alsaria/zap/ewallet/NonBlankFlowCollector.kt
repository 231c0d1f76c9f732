/*
 * Forwards a value downstream only if it is a CharSequence with a non-whitespace character. Every
 * other value is dropped silently.
 */
package com.alsaria.zap.ewallet

import kotlinx.coroutines.flow.FlowCollector

class NonBlankFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CharSequence && value.isNotBlank()) {
            collector.emit(value)
        }
    }
}
