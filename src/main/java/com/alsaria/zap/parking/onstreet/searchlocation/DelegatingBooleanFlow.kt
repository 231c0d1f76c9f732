/*
 * Turns a SearchState flow into its isShowingDBKLStreets flags by collecting upstream through
 * ResultFlagCollector on each collect call.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingBooleanFlow(
    private val upstream: Flow<SearchState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ResultFlagCollector(collector))
    }
}
