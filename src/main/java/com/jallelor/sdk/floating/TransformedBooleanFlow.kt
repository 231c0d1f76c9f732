/*
 * Exposes an upstream Boolean flow so that collectors receive only its true values.
 */
package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformedBooleanFlow
    (private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a new upstream collection, with the filtering collector
        // wrapping the caller's collector.
        upstream.collect(
            BooleanFilterCollector(collector)
        )
    }
}
