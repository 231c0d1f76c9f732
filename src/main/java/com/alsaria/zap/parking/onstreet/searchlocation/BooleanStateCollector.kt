/*
 * Adapts a Boolean collector to accept LocationState, forwarding only each state's
 * location-enabled flag.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.FlowCollector

class BooleanStateCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<LocationState> {

    override suspend fun emit(value: LocationState) {
        downstream.emit(value.isLocationEnabled)
    }
}
