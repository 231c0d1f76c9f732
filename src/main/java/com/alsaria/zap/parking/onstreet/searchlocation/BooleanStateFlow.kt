/*
 * Maps a LocationState flow to Boolean lazily: each collect call wraps the downstream collector in
 * BooleanStateCollector and then collects upstream.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanStateFlow(
    private val upstream: Flow<LocationState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanStateCollector(collector))
    }
}
