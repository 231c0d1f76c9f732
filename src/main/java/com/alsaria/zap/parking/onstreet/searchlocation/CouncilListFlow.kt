/*
 * Exposes the council list of a CouncilState flow. Collecting it collects upstream through
 * CouncilListCollector, giving one list per state.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.parking.streetparking.Council

class CouncilListFlow(
    private val upstream: Flow<CouncilState>,
) : Flow<List<Council>> {

    override suspend fun collect(collector: FlowCollector<List<Council>>) {
        upstream.collect(CouncilListCollector(collector))
    }
}
