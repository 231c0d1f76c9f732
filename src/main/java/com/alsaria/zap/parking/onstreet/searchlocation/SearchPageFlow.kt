/*
 * Wraps a page-list flow so each collection passes through SearchPageFilterCollector, which reads
 * the view model's search state at every emission.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchPageFlow(
    private val upstream: Flow<List<ParkingSearchPage>>,
    private val viewModel: SearchParkingOnStreetViewModel,
) : Flow<List<ParkingSearchPage>> {

    override suspend fun collect(collector: FlowCollector<List<ParkingSearchPage>>) {
        upstream.collect(SearchPageFilterCollector(collector, viewModel))
    }
}
