/*
 * Forwards true values to the wrapped collector and drops every false one.
 */
package com.alsaria.zap.dashboard.stationDetails

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Example: upstream false, true, false, true arrives downstream as true, true.
        if (value) {
            collector.emit(value)
        }
    }
}
