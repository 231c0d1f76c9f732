/*
 * Wraps a Boolean flow so downstream collectors receive only true values, by routing each
 * collection through a FilteringCollector.
 */
package com.alsaria.zap.dashboard.stationDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredBooleanFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FilteringCollector(collector))
    }
}
