/*
 * Filters a street-parking list flow through CouncilFilterCollector, so lists reach the collector
 * only when a named council and a selected council id are both present.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.parking.streetparking.StreetParkingData

class StreetParkingDataFlow(
    private val upstream: Flow<List<StreetParkingData>>,
    private val viewModel: SearchParkingOnStreetViewModel,
) : Flow<List<StreetParkingData>> {

    override suspend fun collect(collector: FlowCollector<List<StreetParkingData>>) {
        upstream.collect(CouncilFilterCollector(collector, viewModel))
    }
}
