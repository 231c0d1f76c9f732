/*
 * Collector wrapper that forwards true values downstream and silently drops false ones.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
