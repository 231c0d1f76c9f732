/*
 * Forwards only the council list from each CouncilState, so a List<Council> collector can consume
 * council state emissions.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.parking.streetparking.Council

class CouncilListCollector(
    private val downstream: FlowCollector<List<Council>>,
) : FlowCollector<CouncilState> {

    override suspend fun emit(value: CouncilState) {
        downstream.emit(value.councils)
    }
}
