/*
 * Forwards each SearchState's isShowingDBKLStreets flag to a Boolean collector and discards the
 * rest of the state.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.FlowCollector

class ResultFlagCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<SearchState> {

    override suspend fun emit(value: SearchState) {
        downstream.emit(value.isShowingDBKLStreets)
    }
}
