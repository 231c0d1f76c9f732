/*
 * Collects the holder's state flow, skipping repeats that StateComparator.instance judges equal,
 * and passes each remaining state to an EmitCollector.
 */
package com.jallelor.sdk.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CoroutineScope.collectStates(source: FlowHolder) {
    val states = source.stateFlow().distinctUntilChanged(StateComparator.instance)

    val emitCollector = EmitCollector(this, source)
    states.collect(emitCollector)
}
